package o2;

import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.UUID;
import java.util.concurrent.Callable;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;

// Stands in for Play Billing's client. Its store, in process, holds four subscriptions (o2.f.PLANS):
// the i-th product id the client is first asked about is the i-th plan. It answers product queries
// from them and every purchase unpaid (response code 3), unless a test's own call to
// succeedNextPurchase makes the next one succeed. Results reach listeners on the main looper.
public final class b_2 {
    static final String PURCHASES_UPDATED = "o2.PURCHASES_UPDATED";
    static final int UNPAID = 3;
    private static String paidOrderId; // set only by a test's succeedNextPurchase

    public int o;                  // connection state: 0 disconnected, 1 connecting, 2 connected, 3 closed
    public final String p = "stand-in"; // library version sent with a buy intent
    public final Handler q = new Handler(Looper.getMainLooper());
    public final r_2 r;            // purchases-updated receiver
    public final Context s;
    public Object t;               // the bound billing service: none, the store is in process
    public u_2 u;
    // What the service supports: subscriptions, extra buy params, pending purchases, offer tokens,
    // package names, multi-item purchases, product details.
    public boolean v, x, y, z, A, B, C;
    public final boolean D;        // pending purchases enabled by the app
    public final boolean E = false; // alternative billing
    public ExecutorService F;
    private final ArrayList<String> productIds = new ArrayList<>();

    public b_2(boolean enablePendingPurchases, Context context, h_2 purchasesUpdatedListener) {
        this.D = enablePendingPurchases;
        this.s = context.getApplicationContext();
        this.r = new r_2(s, purchasesUpdatedListener, q);
    }

    // Test hook: the next purchase of a store product succeeds, with this order id.
    public static synchronized void succeedNextPurchase(String orderId) {
        paidOrderId = orderId;
    }

    private static synchronized String takePaidOrder() {
        String orderId = paidOrderId;
        paidOrderId = null;
        return orderId;
    }

    // Start connection: the store is in process, so it connects at once.
    public void L(c_2 listener) {
        o = 1;
        u = new u_2(this, listener);
        u.onServiceConnected(null, null);
    }

    public boolean I() {
        return o == 2 && u != null;
    }

    // Product query: answers the store's subscriptions among the products asked for.
    public void J(i_2 params, g_2 listener) {
        // Answers even when not connected; the real client reports SERVICE_DISCONNECTED then.
        ArrayList<f> found = new ArrayList<>();
        for (i_2.b_2 product : params.products) {
            int plan = "subs".equals(product.productType) ? planOf(product.productId) : -1;
            if (plan >= 0) {
                found.add(new f(plan, product.productId, s.getPackageName()));
            }
        }
        q.post(() -> listener.a(found));
    }

    private synchronized int planOf(String productId) {
        // Unlike Play, only the first f.PLANS.length distinct ids get a plan; later ones get -1
        // and are dropped from the answer.
        if (!productIds.contains(productId) && productIds.size() < f.PLANS.length) {
            productIds.add(productId);
        }
        return productIds.indexOf(productId);
    }

    // Tells the purchases-updated listener of a purchase that did not go through.
    public void N(e_2 result) {
        r.a(result, null);
    }

    // Runs a call to the service off the main thread; onTimeout (if any) runs on handler when it is late.
    public Future Q(Callable task, long timeoutMs, Runnable onTimeout, Handler handler) {
        if (F == null) {
            F = Executors.newSingleThreadExecutor(job -> {
                Thread thread = new Thread(job, "billing");
                thread.setDaemon(true);
                return thread;
            });
        }
        Future future = F.submit(task);
        if (onTimeout != null) {
            handler.postDelayed(() -> {
                if (!future.isDone()) {
                    future.cancel(true);
                    onTimeout.run();
                }
            }, timeoutMs);
        }
        return future;
    }

    // The store's buy intent for one product: unpaid unless a test asked for the next one to succeed,
    // then a BUY_INTENT that (sent by ProxyBillingActivity) brings the purchase to the receiver r.
    synchronized Bundle buyIntent(String productId, String productType) throws JSONException {
        Bundle answer = new Bundle();
        if (!"subs".equals(productType) || !productIds.contains(productId)) {
            answer.putInt("RESPONSE_CODE", 4);
            answer.putString("DEBUG_MESSAGE", "The product is not in the store.");
            return answer;
        }
        String orderId = takePaidOrder();
        if (orderId == null) {
            answer.putInt("RESPONSE_CODE", UNPAID);
            answer.putString("DEBUG_MESSAGE", "Unpaid: the billing stand-in takes no payment.");
            return answer;
        }
        JSONObject purchase = new JSONObject().put("orderId", orderId).put("packageName", s.getPackageName())
                .put("productId", productId).put("purchaseTime", System.currentTimeMillis())
                .put("purchaseState", 0).put("purchaseToken", UUID.randomUUID().toString());
        Intent paid = new Intent(PURCHASES_UPDATED).setPackage(s.getPackageName())
                .putExtra("RESPONSE_CODE", 0).putExtra("INAPP_PURCHASE_DATA", purchase.toString());
        answer.putInt("RESPONSE_CODE", 0);
        answer.putParcelable("BUY_INTENT", PendingIntent.getBroadcast(s, 0, paid,
                PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE));
        return answer;
    }
}
