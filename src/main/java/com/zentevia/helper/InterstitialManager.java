/*
 * Shows an interstitial by trying the first provider and then Facebook, with its own static state
 * fields, separate from AltInterstitialManager's. It uses the same 500 ms polling while a preload
 * is in state 0. While appOpenOnOff is "on", showInterstitialWithFallback alternates between an
 * app-open ad from MyApplication's AppOpenManager and the interstitial chain. finishInterstitial
 * clears AdHelper.adShowing, dismisses the loader and calls the stored callback once.
 */
package com.zentevia.helper;

import android.app.Activity;
import android.os.Handler;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.InterstitialAd;
import com.facebook.ads.InterstitialAdListener;

import ads.FacebookInterstitialListener;
import ads.InterstitialLoadCallback;

public final class InterstitialManager {
  public static int interstitialState = 0;
  public static int facebookInterstitialState = 0;
  public static v3.a_2 admobInterstitial;
  public static InterstitialAd facebookInterstitial;
  public static AdHelper.AdCallback pendingCallback;

  public final void preloadAdmobInterstitial(Activity activity) {
    if (!AdHelper.interstitialId.isEmpty() && !AdHelper.admobInterstitialSetting.equals("off")) {
      interstitialState = 0;
      admobInterstitial = null;
      l3.e_2 request = new l3.e_2(new l3.e_2.a_2());
      v3.a_2.b(
          activity,
          AdHelper.interstitialId,
          request,
          new v3.b_2() {
            @Override
            public void s(l3.j_2 adError) {
              interstitialState = 2;
              admobInterstitial = null;
            }

            @Override
            public void w(Object ad) {
              interstitialState = 1;
              admobInterstitial = (v3.a_2) ad;
              admobInterstitial.c(new InterstitialCloseCallback(InterstitialManager.this, activity));
            }
          });
    }
  }

  public final void showInterstitialWithFallback(Activity activity, AdHelper.AdCallback callback) {
    // Stored before any branch, so the app-open completion, the early exit and the ad close all
    // reach the same callback.
    pendingCallback = callback;
    if (AdHelper.appOpenOnOff.equals("on")) {
      // appOpenShown alternates, starting at TRUE. The first call shows the app-open ad and sets
      // FALSE; the second sets TRUE and shows an interstitial; the third shows the app-open ad
      // again.
      if (AdHelper.appOpenShown) {
        AdHelper.appOpenShown = Boolean.FALSE;
        MyApplication appReference = (MyApplication) activity.getApplication();
        MyApplication.AppOpenCallback appOpenCallback =
            new MyApplication.AppOpenCallback() {
              @Override
              public void onComplete() {
                // The app-open flow ends the request through this manager, which clears adShowing
                // and calls back.
                finishInterstitial();
              }
            };
        new AdHelper().showLoader(activity);
        MyApplication.AppOpenManager.showAdIfAvailable(appReference.appOpenManager, activity, appOpenCallback);
        return;
      } else {
        AdHelper.appOpenShown = Boolean.TRUE;
      }
    }

    // Checked after the app-open branch, so an app-open turn still runs when no interstitial id is
    // set.
    if ((AdHelper.interstitialId.isEmpty() && AdHelper.facebookInterstitialId.isEmpty())
        || AdHelper.adsEnabled.equals("off")) {
      finishInterstitial();
      return;
    }

    new AdHelper().showLoader(activity);
    showAdmobWithRetry(activity);
  }

  public final void showAdmobWithRetry(Activity activity) {
    if (AdHelper.interstitialId.isEmpty()) {
      showFacebookWithRetry(activity);
      return;
    }

    // With preloading off, a fresh ad is loaded for this request and InterstitialLoadCallback
    // takes over.
    if (AdHelper.admobInterstitialSetting.equals("off")) {
      l3.e_2 request = new l3.e_2(new l3.e_2.a_2());
      v3.a_2.b(activity, AdHelper.interstitialId, request, new InterstitialLoadCallback(this, activity));
      return;
    }

    if (interstitialState == 0) {
      // Still loading: check again shortly
      Handler handler = new Handler();
      handler.postDelayed(
          new Runnable() {
            public void run() {
              showAdmobWithRetry(activity);
            }
          },
          500);
    } else if (interstitialState == 1 && admobInterstitial != null) {
      new AdHelper().dismissLoader();
      admobInterstitial.e(activity);
    } else {
      // The ad failed or is missing, so Facebook takes this request and a new preload starts for
      // the next one.
      showFacebookWithRetry(activity);
      preloadAdmobInterstitial(activity);
    }
  }

  public final void showFacebookWithRetry(Activity activity) {
    // Last choice in this chain: without a Facebook id, the request ends with no ad.
    if (AdHelper.facebookInterstitialId.isEmpty()) {
      finishInterstitial();
      return;
    }

    if (AdHelper.admobInterstitialSetting.equals("off")) {
      InterstitialAd interstitialAd =
          new InterstitialAd(activity, AdHelper.facebookInterstitialId);
      InterstitialAdListener adListener = new FacebookInterstitialListener(this, interstitialAd);
      interstitialAd.loadAd(interstitialAd.buildLoadAdConfig().withAdListener(adListener).build());
      return;
    }

    if (facebookInterstitialState == 0) {
      // Still loading: check again shortly
      Handler handler = new Handler();
      handler.postDelayed(
          new Runnable() {
            public void run() {
              showFacebookWithRetry(activity);
            }
          },
          500);
    } else if (facebookInterstitialState == 1 && facebookInterstitial != null) {
      new AdHelper().dismissLoader();
      facebookInterstitial.show();
    } else {
      // No usable Facebook ad: the request ends here and the Facebook ad starts loading again for
      // later requests.
      finishInterstitial();
      loadFacebookInterstitial(activity);
    }
  }

  public final void finishInterstitial() {
    AdHelper.adShowing = Boolean.FALSE;
    new AdHelper().dismissLoader();
    if (pendingCallback != null) {
      pendingCallback.onClosed();
      pendingCallback = null;
    }
  }

  /**
   * Does nothing when the Facebook id is empty or preloading is off; otherwise it replaces the
   * stored ad and resets its state to 0. Dismissal ends the request and reloads at once. An error
   * only sets state 2 until a show request reloads.
   */
  public final void loadFacebookInterstitial(Activity activity) {
    if (AdHelper.facebookInterstitialId.isEmpty() || AdHelper.admobInterstitialSetting.equals("off")) {
      return;
    }

    facebookInterstitialState = 0;
    facebookInterstitial = new InterstitialAd(activity, AdHelper.facebookInterstitialId);

    InterstitialAdListener interstitialAdListener =
        new InterstitialAdListener() {
          @Override
          public void onInterstitialDisplayed(Ad ad) {
          }

          @Override
          public void onInterstitialDismissed(Ad ad) {
            finishInterstitial();
            facebookInterstitial = null;
            loadFacebookInterstitial(activity);
          }

          @Override
          public void onError(Ad ad, AdError adError) {
            facebookInterstitialState = 2;
          }

          @Override
          public void onAdLoaded(Ad ad) {
            facebookInterstitialState = 1;
          }

          @Override
          public void onAdClicked(Ad ad) {
          }

          @Override
          public void onLoggingImpression(Ad ad) {
          }
        };
    facebookInterstitial.loadAd(
        facebookInterstitial.buildLoadAdConfig().withAdListener(interstitialAdListener).build());
  }
}
