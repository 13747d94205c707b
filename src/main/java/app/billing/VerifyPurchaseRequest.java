package app.billing;

import android.text.format.DateFormat;

import com.android.billingclient.api.Purchase;
import com.calrolix.ai.ararar_Activity_Upgrade;

import java.util.HashMap;
import java.util.Map;

public final class VerifyPurchaseRequest extends r2.i_2 {

    public final ararar_Activity_Upgrade activity;
    public final Purchase purchase;
    public final String productId;

    public VerifyPurchaseRequest(ararar_Activity_Upgrade activity, String url, q2.p_2.b_2 listener,
                                 q2.p_2.a_2 errorListener, Purchase purchase, String productId) {
        super(url, listener, errorListener);
        this.activity = activity;
        this.purchase = purchase;
        this.productId = productId;
    }

    @Override
    public final Map<String, String> k() {
        Map<String, String> localHashMap = new HashMap<>();
        String timeStamp = DateFormat.format("yyyy-MM-dd HH:mm:ss", this.purchase.c.optLong("purchaseTime")).toString();
        localHashMap.put("package", activity.getPackageName());
        localHashMap.put("productid", this.productId);
        localHashMap.put("orderid", this.purchase.c.optString("orderId") + "");
        localHashMap.put("purchasetime", timeStamp);
        return localHashMap;
    }

}
