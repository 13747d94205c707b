/*
 * Runnable that posts a purchase's details to AdHelper.purchaseUrl as a VerifyPurchaseRequest and
 * ignores both the reply and any error.
 */
package app.billing;

import com.android.billingclient.api.Purchase;
import com.android.volley.toolbox.Volley;
import com.calrolix.ai.ararar_Activity_Upgrade;

public final class PurchaseVerifyTask implements Runnable {
    public final ararar_Activity_Upgrade activity;
    public final Purchase purchase;
    public final String productId;

    public PurchaseVerifyTask(ararar_Activity_Upgrade activity, Purchase purchase, String productId) {
        this.activity = activity;
        this.purchase = purchase;
        this.productId = productId;
    }

    @Override
    public final void run() {
        ararar_Activity_Upgrade activity = this.activity;
        Purchase purchase = this.purchase;
        String productId = this.productId;
        // The product id passes through unchanged and becomes the productid form field.
        VerifyPurchaseRequest request = new VerifyPurchaseRequest(activity, com.zentevia.helper.AdHelper.purchaseUrl, new EmptySuccessListener(), new EmptyErrorListener(), purchase, productId);
        // Volley.newRequestQueue builds and starts a new queue on every run, using the activity as
        // its context.
        Volley.newRequestQueue(activity).add(request);
    }
}
