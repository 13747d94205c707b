package com.calrolix.ai;

import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import org.robolectric.RuntimeEnvironment;

import com.zentevia.helper.AdHelper;

import java.util.function.BooleanSupplier;

import server.StandInServer;

/** Settings as the splash loads them, with the server urls pointed at a stand-in server's port. */
final class AppTestSupport {
    /**
     * Resets the static premium and ad state that other tests may have left. loadSettings runs
     * first, so the server urls set after it are the ones in use.
     */
    static StandInServer startServer() throws Exception {
        ararar_SplashActivity.loadSettings(RuntimeEnvironment.getApplication());
        ararar_SplashActivity.isPremiumUser = false;
        AdHelper.adsEnabled = "off";
        AdHelper.adShowing = false;
        StandInServer server = new StandInServer(com.zentevia.helper.CryptClass.key);
        AdHelper.apiUrl = server.url();
        AdHelper.purchaseUrl = server.url() + "purchase";
        return server;
    }

    /** The class name of the next screen the activity started. */
    static String next(android.app.Activity activity) {
        return shadowOf(activity).getNextStartedActivity().getComponent().getClassName();
    }

    /** Runs the main looper until the condition holds (network replies arrive on other threads). */
    static void waitFor(BooleanSupplier condition) throws InterruptedException {
        // 500 rounds of 10 ms give about five seconds before failing. Each round idles the looper
        // before checking, so replies posted from other threads get handled.
        for (int i = 0; i < 500; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) return;
            Thread.sleep(10);
        }
        fail("timed out");
    }
}
