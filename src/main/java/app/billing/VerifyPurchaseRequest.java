/*
 * Volley POST request that sends a purchase's package, product id, order id and purchase time as
 * form fields; Volley calls getParams to build the body.
 */
package app.billing;

import android.text.format.DateFormat;

import com.android.volley.Response;
import com.android.volley.toolbox.StringRequest;

import com.android.billingclient.api.Purchase;
import com.calrolix.ai.ararar_Activity_Upgrade;

import java.util.HashMap;
import java.util.Map;

public final class VerifyPurchaseRequest extends StringRequest {

    public final ararar_Activity_Upgrade activity;
    public final Purchase purchase;
    public final String productId;

    public VerifyPurchaseRequest(ararar_Activity_Upgrade activity, String url, Response.Listener listener,
                                 Response.ErrorListener errorListener, Purchase purchase, String productId) {
        super(Method.POST, url, listener, errorListener);
        this.activity = activity;
        this.purchase = purchase;
        this.productId = productId;
    }

    @Override
    public final Map<String, String> getParams() {
        Map<String, String> localHashMap = new HashMap<>();
        // purchaseTime is read as a long and formatted in the device's time zone as yyyy-MM-dd
        // HH:mm:ss, with HH on a 24-hour clock.
        String timeStamp = DateFormat.format("yyyy-MM-dd HH:mm:ss", this.purchase.c.optLong("purchaseTime")).toString();
        // The package field comes from the activity, not from the purchase.
        localHashMap.put("package", activity.getPackageName());
        localHashMap.put("productid", this.productId);
        localHashMap.put("orderid", this.purchase.c.optString("orderId") + "");
        localHashMap.put("purchasetime", timeStamp);
        return localHashMap;
    }

}
