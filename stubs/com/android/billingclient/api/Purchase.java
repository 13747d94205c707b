package com.android.billingclient.api;

import org.json.JSONObject;

// Stands in for Play Billing's purchase: c is the purchase's JSON (orderId, packageName, productId,
// purchaseTime, purchaseState, purchaseToken).
public final class Purchase {
    public final JSONObject c;

    public Purchase(JSONObject json) {
        this.c = json;
    }
}
