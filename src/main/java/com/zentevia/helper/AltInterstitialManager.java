/*
 * Shows an interstitial by trying the Facebook ad first and the other provider second, the reverse
 * of InterstitialManager's order. When admobInterstitialSetting is "off", each attempt loads a
 * fresh ad and hands it to a listener. Otherwise it uses ads preloaded into the static fields,
 * polling their state every 500 ms while a load is pending. State values are 0 while loading, 1
 * once loaded and 2 after a failure. The pendingCallback set by showInterstitial is delivered once
 * by finishInterstitial, which also clears AdHelper.adShowing and the loader.
 */
package com.zentevia.helper;

import android.app.Activity;
import android.os.Handler;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.InterstitialAd;
import com.facebook.ads.InterstitialAdListener;

import ads.AltFacebookInterstitialListener;
import ads.AltInterstitialLoadCallback;

public final class AltInterstitialManager {
  public static int interstitialState = 0;
  public static int facebookInterstitialState = 0;
  /**
   * Filled only by a successful preload, and set to null when a load starts, fails, or the shown
   * ad closes.
   */
  public static v3.a_2 admobInterstitial;
  public static InterstitialAd facebookInterstitial;
  /**
   * Cleared after it is called, so a second finishInterstitial for the same request calls nothing.
   */
  public static AdHelper.AdCallback pendingCallback;

  /**
   * Does nothing if the id is empty or the setting is "off". State and stored ad are reset before
   * the request, so polling waits for this result instead of reusing an old ad. On success the
   * close callback is attached, so closing the ad ends the request and preloads again.
   */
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
              admobInterstitial.c(new AltInterstitialCloseCallback(AltInterstitialManager.this, activity));
            }
          });
    }
  }

  public final void showAdmobWithRetry(Activity activity) {
    if (AdHelper.interstitialId.isEmpty()) {
      finishInterstitial();
      return;
    }

    // With preloading off, a new ad is loaded for this request and AltInterstitialLoadCallback
    // takes over from here.
    if (AdHelper.admobInterstitialSetting.equals("off")) {
      l3.e_2 request = new l3.e_2(new l3.e_2.a_2());
      v3.a_2.b(activity, AdHelper.interstitialId, request, new AltInterstitialLoadCallback(this, activity));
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
      // The loader is dismissed just before the ad is shown; the close callback attached at load
      // time ends the request.
      new AdHelper().dismissLoader();
      admobInterstitial.e(activity);
    } else {
      // Last choice in this manager: the request ends here, and a new preload starts for later
      // requests.
      finishInterstitial();
      preloadAdmobInterstitial(activity);
    }
  }

  public final void showFacebookWithRetry(Activity activity) {
    // Without a Facebook id, the other provider is tried directly.
    if (AdHelper.facebookInterstitialId.isEmpty()) {
      showAdmobWithRetry(activity);
      return;
    }

    if (AdHelper.admobInterstitialSetting.equals("off")) {
      InterstitialAd interstitialAd =
          new InterstitialAd(activity, AdHelper.facebookInterstitialId);
      InterstitialAdListener adListener =
          new AltFacebookInterstitialListener(this, activity, interstitialAd);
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
      // The Facebook load failed or its ad is missing, so the other provider takes this request
      // while the Facebook ad reloads.
      showAdmobWithRetry(activity);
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
   * Does nothing when the Facebook id is empty or preloading is off. A dismissed ad ends the
   * request and starts the next load at once. A failure only sets the state to 2, and a later show
   * request starts the reload.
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

  public final void showInterstitial(Activity activity, AdHelper.AdCallback callback) {
    // Stored first, so even the early exit below delivers it through finishInterstitial.
    pendingCallback = callback;
    if (AdHelper.adsEnabled.equals("off")
        || (AdHelper.interstitialId.isEmpty() && AdHelper.facebookInterstitialId.isEmpty())) {
      finishInterstitial();
      return;
    }

    new AdHelper().showLoader(activity);
    showFacebookWithRetry(activity);
  }
}
