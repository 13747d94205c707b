/*
 * Checks where the splash sends the user. With nothing stored it loads the settings and opens the
 * upgrade screen marked as coming from the splash. With the app_privacy apppremium flag or the
 * Purchased preference it opens the form, and only Purchased sets isPremiumUser.
 */
package com.calrolix.ai;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.preference.PreferenceManager;

import com.zentevia.helper.AdHelper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class ararar_SplashActivityTest {
    @Test
    public void firstLaunchLoadsSettingsAndOffersUpgradeFromSplash() {
        ararar_SplashActivity splash = Robolectric.buildActivity(ararar_SplashActivity.class).setup().get();
        Intent next = shadowOf(splash).getNextStartedActivity();
        assertEquals(ararar_Activity_Upgrade.class.getName(), next.getComponent().getClassName());
        assertTrue(next.getBooleanExtra("issplash", false));
        assertFalse(ararar_SplashActivity.isPremiumUser);
        assertEquals(splash.getString(R.string.api_url), AdHelper.apiUrl);
        // The settings supply four comma-separated subscription ids.
        assertEquals(4, AdHelper.subscriptionIds.split(",").length);
        assertTrue(splash.isFinishing());
    }

    @Test
    public void declinedOfferOrPurchaseOpensTheForm() {
        // apppremium true is set once the offer has been shown, so the splash skips it, but the
        // user stays non-premium.
        RuntimeEnvironment.getApplication().getSharedPreferences("app_privacy", 0).edit().putBoolean("apppremium", true).commit();
        assertEquals(ararar_MainActivity2.class.getName(), AppTestSupport.next(Robolectric.buildActivity(ararar_SplashActivity.class).setup().get()));
        assertFalse(ararar_SplashActivity.isPremiumUser);

        // The flag is cleared so only the Purchased preference decides the second launch.
        RuntimeEnvironment.getApplication().getSharedPreferences("app_privacy", 0).edit().clear().commit();
        PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication()).edit().putBoolean("Purchased", true).commit();
        assertEquals(ararar_MainActivity2.class.getName(), AppTestSupport.next(Robolectric.buildActivity(ararar_SplashActivity.class).setup().get()));
        assertTrue(ararar_SplashActivity.isPremiumUser);
    }
}
