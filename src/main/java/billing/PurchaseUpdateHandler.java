package billing;

import com.android.billingclient.api.Purchase;
import com.calrolix.ai.ararar_Activity_Upgrade;

import java.util.List;

import app.billing.PurchaseVerifyTask;
import app.billing.SubscribeSuccessTask;

/**
 * Hears the billing client's purchase updates for the upgrade screen: a purchase is sent to the
 * purchase check, then stored and the app restarted; any other result leaves the user on the screen.
 */
public final class PurchaseUpdateHandler implements o2.h_2 {
    public final ararar_Activity_Upgrade activity;

    public PurchaseUpdateHandler(ararar_Activity_Upgrade activity) {
        this.activity = activity;
    }

    @Override
    public void a(o2.e_2 result, List<Purchase> purchases) {
        // Any non-zero result code, or a null or empty list, leaves the user on the screen.
        if (result.a != 0 || purchases == null || purchases.isEmpty()) return;
        for (Purchase purchase : purchases) {
            new PurchaseVerifyTask(activity, purchase, purchase.c.optString("productId")).run();
        }
        // Runs once, after every purchase has been sent to the check, not once per purchase.
        new SubscribeSuccessTask(activity).run();
    }
}
