package com.android.billingclient.api;

import android.app.Activity;
import android.app.PendingIntent;
import android.os.Bundle;
import android.util.Log;

// Stands in for Play Billing's purchase proxy activity: sends the BUY_INTENT it is started with
// (in the stand-in, the paid purchase's result broadcast to the client), then closes.
public class ProxyBillingActivity extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        PendingIntent buyIntent = getIntent().getParcelableExtra("BUY_INTENT");
        try {
            // This sends the buy intent directly and finishes at once, while the real activity
            // starts it for a result and passes that result back.
            buyIntent.send();
        } catch (PendingIntent.CanceledException e) {
            Log.w("ProxyBillingActivity", "The buy intent was canceled.", e);
        }
        finish();
    }
}
