/*
 * Loads and shows one interstitial ad, keeping the ad and its load state in static fields that
 * every instance shares. loadAd resets adState to 0 and starts a load, and
 * InterstitialLoadCallback later sets adState to 1 with the ad, or to 2. While adState is 0,
 * showAd checks again every 500 ms. Once an ad is loaded it shows it; otherwise it falls back
 * through AdHelper and starts a new load.
 */
package com.zentevia.helper;

import android.app.Activity;
import android.os.Handler;

import callbacks.AdLoadListener;

public final class InterstitialAdHelper {
    public static c4.b_2 interstitialAd;
    /**
     * 0 while a load started by loadAd is pending, 1 after it succeeds, 2 after it fails.
     */
    public static int adState;
    public static AdHelper.AdCallback pendingCallback;
    public Boolean adEnabled = false;
    public Boolean adPending = false;

    public final void loadAd(Activity activity) {
        // No load is started when loaderEnabled is empty or adStatus is "off".
        if (AdHelper.loaderEnabled.isEmpty() || AdHelper.adStatus.equals("off")) {
            return;
        }

        adState = 0;
        interstitialAd = null;

        l3.e_2 adRequest = new l3.e_2(new l3.e_2.a_2());
        c4.b_2.b(activity, AdHelper.loaderEnabled, adRequest, new InterstitialLoadCallback());
    }

    public final void showAd(Activity activity) {
        // With ads off, this clears adEnabled and still starts a load, but it passes the result to
        // AdLoadListener instead of InterstitialLoadCallback.
        if (AdHelper.adStatus.equals("off")) {
            adEnabled = false;

            l3.e_2 adRequest = new l3.e_2(new l3.e_2.a_2());
            c4.b_2.b(activity, AdHelper.loaderEnabled, adRequest, new AdLoadListener(this, activity));
        } else if (adState == 0) {
            // Checks again every 500 ms while adState is 0; if adState stays 0, this keeps
            // rescheduling itself.
            new Handler().postDelayed(new Runnable() {
                @Override
                public final void run() {
                    showAd(activity);
                }
            }, 500);
        } else if (adState == 1 && interstitialAd != null) {
            adPending = false;
            new AdHelper().dismissLoader();

            interstitialAd.c(new androidx.activity.result.c_2() {
                @Override
                public final void x() {
                    // No action needed
                }

                @Override
                public final void v() {
                    // This path clears the ad, falls back through AdHelper and starts a fresh
                    // load.
                    interstitialAd = null;
                    showAdFallback(activity);
                    loadAd(activity);
                }

                @Override
                public final void r() {
                    interstitialAd = null;

                    // adPending is set true by the listener passed to d(). When it is true,
                    // onAdClosed calls pendingCallback; otherwise pendingCallback is dropped
                    // without being called. A new load starts in both cases.
                    if (adPending) {
                        onAdClosed();
                    } else {
                        AdHelper.adShowing = false;
                        new AdHelper().dismissLoader();

                        pendingCallback = null;
                    }

                    loadAd(activity);
                }
            });

            interstitialAd.d(activity, new l3.m_2() {
                @Override
                public final void b() {
                    adPending = true;
                }
            });
        } else {
            showAdFallback(activity);
            loadAd(activity);
        }
    }

    public final void onAdClosed() {
        AdHelper.adShowing = false;
        new AdHelper().dismissLoader();

        if (pendingCallback != null) {
            pendingCallback.onClosed();
            pendingCallback = null;
        }
    }

    public final void showAdFallback(Activity activity) {
        AdHelper.adShowing = false;
        new AdHelper().showInterstitialFallback(activity, pendingCallback);
    }
}
