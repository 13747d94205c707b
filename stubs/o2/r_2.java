package o2;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.os.Handler;

import com.android.billingclient.api.Purchase;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.Collections;
import java.util.List;

// Stands in for Play Billing's purchases-updated receiver (the client's field r): takes a purchase's
// result broadcast (sent by ProxyBillingActivity) and hands results to the app's h_2 listener on
// the main looper; b() ends it.
public final class r_2 extends BroadcastReceiver {
    private final Context context;
    private final Handler main;
    private h_2 listener;

    r_2(Context context, h_2 listener, Handler main) {
        this.context = context;
        this.listener = listener;
        this.main = main;
        context.registerReceiver(this, new IntentFilter(b_2.PURCHASES_UPDATED), Context.RECEIVER_NOT_EXPORTED);
    }

    public synchronized void b() {
        if (listener != null) {
            context.unregisterReceiver(this);
            listener = null;
        }
    }

    synchronized void a(e_2 result, List<Purchase> purchases) {
        h_2 target = listener;
        if (target != null) {
            main.post(() -> target.a(result, purchases));
        }
    }

    @Override
    public void onReceive(Context c, Intent intent) {
        Bundle extras = intent.getExtras();
        e_2 result = e_2.of(g5.i_2.a(extras, "BillingClient"), g5.i_2.d(extras, "BillingClient"));
        String json = extras == null ? null : extras.getString("INAPP_PURCHASE_DATA");
        List<Purchase> purchases = null;
        try {
            if (json != null) {
                // Only the single INAPP_PURCHASE_DATA extra is read, with no signature, whereas
                // Play Billing also reads the INAPP_PURCHASE_DATA_LIST and
                // INAPP_DATA_SIGNATURE_LIST extras.
                purchases = Collections.singletonList(new Purchase(new JSONObject(json)));
            }
        } catch (JSONException e) {
            g5.i_2.g("BillingClient", "Unreadable purchase data.", e);
        }
        a(result, purchases);
    }
}
