/*
 * Drives the upgrade screen against the StandInServer from AppTestSupport. It reads the plan
 * titles and prices, walks plan selection and subscribe without a completed payment, and checks
 * the back dialog shown when the screen came from the splash. It also follows a paid purchase
 * through the server's check to a premium restart. Each test opens the screen through open, which
 * passes the issplash extra and lets 200 ms of main-looper time pass so delayed setup work has
 * run.
 */
package com.calrolix.ai;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.preference.PreferenceManager;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.android.billingclient.api.ProxyBillingActivity;
import com.zentevia.helper.AdHelper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;

import java.time.Duration;
import java.util.Map;

import app.billing.LocaleHelper;
import server.StandInServer;

@RunWith(RobolectricTestRunner.class)
public class ararar_Activity_UpgradeTest {
    static ararar_Activity_Upgrade open(boolean fromSplash) {
        ararar_Activity_Upgrade upgrade = Robolectric.buildActivity(ararar_Activity_Upgrade.class,
                new Intent().putExtra("issplash", fromSplash)).setup().get();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
        return upgrade;
    }

    static String text(ararar_Activity_Upgrade upgrade, int id) {
        return ((TextView) upgrade.findViewById(id)).getText().toString();
    }

    static int drawable(ImageView view) {
        // Drawables are compared by the resource id Robolectric records for them, since two
        // Drawable objects can't be compared for the same image.
        return shadowOf(view.getDrawable()).getCreatedFromResId();
    }

    @Test
    public void plansPricesChecksAndUnpaidSubscribe() throws Exception {
        StandInServer server = AppTestSupport.startServer();
        ararar_Activity_Upgrade upgrade = open(false);
        assertEquals(View.VISIBLE, upgrade.findViewById(R.id.layMain).getVisibility());
        assertEquals("1 Month subscription", text(upgrade, R.id.txt1));
        assertEquals("$4.99  / 1 Month ", text(upgrade, R.id.txt_plan_limit_1));
        // The 3-month plan's introductory offer: its own length in the title, the base price after it.
        assertEquals("3 Month subscription - $11.99", text(upgrade, R.id.txt2));
        assertEquals("Save 50 %", text(upgrade, R.id.txt_save_2));
        assertEquals("$5.99  / 3 Month ", text(upgrade, R.id.txt_plan_limit_three));
        assertEquals("1 Year subscription", text(upgrade, R.id.txt4));

        int[] plans = {R.id.img_sub1, R.id.img_sub2, R.id.img_sub3, R.id.img_sub4};
        ImageView[] checks = {upgrade.check1Image, upgrade.check2Image, upgrade.check3Image, upgrade.check4Image};
        // Plans are clicked from the last down, so the check at (plan + 1) % 4 is the one just
        // left: after plan 2, index 3 must show unchecked. On the first pass, plan 3, index 0 was
        // never chosen.
        for (int plan = 3; plan >= 0; plan--) {
            // Logs are cleared each round so the response-code match below can only come from this
            // subscribe click.
            ShadowLog.clear();
            upgrade.findViewById(plans[plan]).performClick();
            assertEquals(plan, upgrade.selectedPlan);
            assertEquals(R.drawable.ararar_ic_btn_check, drawable(checks[plan]));
            assertEquals(R.drawable.ararar_ic_btn_uncheck, drawable(checks[(plan + 1) % 4]));
            upgrade.subscribeButton.performClick();
            shadowOf(Looper.getMainLooper()).idle();
            // Without a completed payment the billing client logs response code 3 on every
            // attempt.
            assertTrue(ShadowLog.getLogsForTag("BillingClient").stream().anyMatch(log -> log.msg.endsWith("response code: 3")));
        }
        // None of the four attempts opened another screen, stored Purchased or closed the upgrade
        // screen.
        assertNull(shadowOf(upgrade).getNextStartedActivity());
        assertFalse(PreferenceManager.getDefaultSharedPreferences(upgrade).getBoolean("Purchased", false));
        assertFalse(upgrade.isFinishing());

        upgrade.findViewById(R.id.lay_privacy).performClick();
        assertEquals(ararar_PrivacyActivity.class.getName(), AppTestSupport.next(upgrade));
        upgrade.findViewById(R.id.iv_back).performClick();
        assertTrue(upgrade.isFinishing());
        server.stop();
    }

    @Test
    public void backFromSplashOffersPremiumThenContinuesToTheForm() throws Exception {
        StandInServer server = AppTestSupport.startServer();
        ararar_Activity_Upgrade upgrade = open(true);
        // Ads are switched on after the screen is open, and preloadAds fills the ad that the
        // continue path waits for.
        AdHelper.adsEnabled = "on";
        ararar_SplashActivity.preloadAds(upgrade);
        shadowOf(Looper.getMainLooper()).idle();
        upgrade.findViewById(R.id.iv_back).performClick();
        // The first back press shows a dialog, and by then the apppremium flag in app_privacy is
        // already true, as the next assertion reads.
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(RuntimeEnvironment.getApplication().getSharedPreferences("app_privacy", 0).getBoolean("apppremium", false));
        // Get-purchase only dismisses the dialog; the upgrade screen stays open.
        dialog.findViewById(R.id.btn_getpurchase).performClick();
        assertFalse(dialog.isShowing());
        assertFalse(upgrade.isFinishing());

        upgrade.findViewById(R.id.iv_back).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_continue).performClick();
        assertEquals("", LocaleHelper.getLanguage(upgrade)); // the ad first
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("en", LocaleHelper.getLanguage(upgrade));
        assertEquals(ararar_MainActivity2.class.getName(), AppTestSupport.next(upgrade));
        assertTrue(upgrade.isFinishing());
        server.stop();
    }

    @Test
    public void paidPurchaseIsCheckedStoredAndRestartsPremium() throws Exception {
        StandInServer server = AppTestSupport.startServer();
        // The order id given here is the one the server's purchase check must report.
        o2.b_2.succeedNextPurchase("GPA.1234");
        ararar_Activity_Upgrade upgrade = open(false);
        // img_sub2 is index 1 in the plan list, so the product id checked below is the second
        // comma-separated subscription id.
        upgrade.findViewById(R.id.img_sub2).performClick();
        upgrade.subscribeButton.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // The subscribe click starts the billing library's proxy activity, and building it from
        // that intent carries the purchase flow on.
        Intent buy = shadowOf(upgrade).getNextStartedActivity();
        Robolectric.buildActivity(ProxyBillingActivity.class, buy).setup();
        // The check reaches the server off the main thread, so the test polls while idling the
        // looper.
        AppTestSupport.waitFor(() -> server.purchaseChecks.size() == 1);
        Map<String, String> check = server.purchaseChecks.get(0);
        assertEquals(AdHelper.subscriptionIds.split(",")[1], check.get("productid"));
        assertEquals("GPA.1234", check.get("orderid"));
        assertEquals(upgrade.getPackageName(), check.get("package"));
        assertTrue(PreferenceManager.getDefaultSharedPreferences(upgrade).getBoolean("Purchased", false));
        Intent restart = shadowOf(upgrade).getNextStartedActivity();
        assertEquals(ararar_SplashActivity.class.getName(), restart.getComponent().getClassName());
        assertTrue(upgrade.isFinishing());

        // Starting the splash from the restart intent turns on isPremiumUser, which hides the chat
        // screen's premium button.
        Robolectric.buildActivity(ararar_SplashActivity.class, restart).setup();
        assertTrue(ararar_SplashActivity.isPremiumUser);
        ararar_ChatActivity chat = Robolectric.buildActivity(ararar_ChatActivity.class).setup().get();
        assertEquals(View.GONE, chat.findViewById(R.id.btn_premium).getVisibility());
        server.stop();
    }
}
