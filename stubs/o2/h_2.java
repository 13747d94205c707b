package o2;

import com.android.billingclient.api.Purchase;

import java.util.List;

// Stands in for Play Billing's purchases-updated listener, handed to the client's constructor:
// hears each purchase's result, with the purchases when it is OK (null otherwise).
public interface h_2 {
    void a(e_2 billingResult, List<Purchase> purchases);
}
