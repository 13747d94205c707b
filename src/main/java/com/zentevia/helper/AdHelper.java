/*
 * Keeps the ad settings in static fields and uses them to decide, for each request, whether an ad
 * is shown and from where. showNativeAd sizes a host frame from the chosen size type, then fills
 * it from one of two native providers picked by adNetwork. It uses a preloaded ad when one is
 * ready and a fallback view otherwise. showInterstitial, showInterstitialFallback and
 * showLoadingAd all guard on the shared adShowing flag. Each either ends at once through finishAd
 * or passes its callback to another helper, which clears adShowing again when its flow ends.
 * showLoader and dismissLoader manage a single shared loader dialog.
 */
package com.zentevia.helper;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.GradientDrawable;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import com.facebook.ads.NativeAd;
import com.calrolix.ai.R;

import l3.r_2;

import ads.AdmobNativeAdListener;
import ads.AdmobNativeHelper;
import ads.AdmobNativeLoadedListener;
import ads.FacebookNativeAdListener;
import ads.FacebookNativeHelper;

public final class AdHelper {
  public static String bannerAdId = "";
  public static String bannerFallbackAdId = "";
  public static String appOpenAdId = "";
  public static String appOpenFallbackAdId = "";
  public static String rewardedAdId = "";
  public static String rewardedFallbackAdId = "";
  public static String splashAdId = "";
  public static String splashFallbackAdId = "";
  public static int nativeSizeDefault = 5;
  public static int nativeSize5Default = 5;
  /**
   * Size type 5 has three heights, picked by nativeSize5Sub: 1 and 2 select their own dimension,
   * and any other value selects the third.
   */
  public static int nativeSize5Sub = 1;
  public static String admobNativeId = "";
  public static String facebookNativeId = "";
  public static String admobAppOpenId = "";
  public static String facebookAppOpenId = "";
  public static String interstitialId = "";
  public static String facebookInterstitialId = "";
  public static String loaderEnabled = "";
  public static String appOpenOnOff = "off";
  /**
   * Flipped on each InterstitialManager.showInterstitialWithFallback call while appOpenOnOff is
   * "on". Because it starts at TRUE, the first such call shows the app-open ad.
   */
  public static Boolean appOpenShown = Boolean.TRUE;
  public static String nativeFallbackText = "";
  /**
   * Written by showNativeAd on each call that passes its id and adsEnabled checks; an argument of
   * 0 stores defaultNativeSize instead.
   */
  public static int nativeSizeType = 0;
  public static int defaultNativeSize = 1;
  public static String nativeBackgroundColor = "";
  public static String nativeTextColor = "";
  public static String buttonColorStart = "";
  public static String buttonColorEnd = "";
  public static String buttonTextColor = "";
  public static String nativeSizeAuto = "";
  public static String interstitialTag = "";
  public static String nativeTag = "";
  public static String admobInterstitialSetting = "";
  public static String facebookInterstitialSetting = "";
  /**
   * Single loader dialog shared by all callers; showLoader replaces it only when it is null or not
   * showing.
   */
  public static Dialog loaderDialog;
  /**
   * Set TRUE when an interstitial or loading-ad request starts, and back to FALSE by finishAd or a
   * manager's finishInterstitial. While it is TRUE, further show requests return without doing
   * anything and without calling their callback.
   */
  public static Boolean adShowing = Boolean.FALSE;
  /**
   * With interstitialSkipLimit 3, the first two fallback requests are skipped while this goes from
   * 1 to 2 to 3. From the third request on, 3 > 3 is false and no more skipping happens.
   */
  public static int interstitialSkipped = 1;
  /**
   * Both counters start at -1, so the first increment gives 0, and 0 modulo any interval is 0: the
   * first counted request shows an ad.
   */
  public static int fallbackAdCounter = -1;
  public static int adCounter = -1;
  public static int interstitialSkipLimit = 0;
  public static String interstitialOnOff = "";
  public static String interstitialAlways = "";
  public static int fallbackAdInterval = 0;
  public static int adInterval = 0;
  /**
   * A value of 1 selects the first native provider path and InterstitialManager. Any other value
   * selects the Facebook native path and AltInterstitialManager.
   */
  public static int adNetwork = 1;
  /**
   * Only the exact string "off" disables ads; an empty or any other value leaves them enabled.
   */
  public static String adsEnabled = "";
  public static int adRequestCount = 0;
  /**
   * "on" or "off". "on": the loading ad is preloaded, and the chat's premium button and upgrade
   * gate are used. "off": the loading ad is loaded when asked for.
   */
  public static String adStatus = "";
  /** Chat messages sent free before each send waits on a loading ad. */
  public static int adCountLimit = 0;
  /** Chat sends after which the upgrade screen comes instead (with adStatus "on"). */
  public static int premiumCountLimit = 0;
  /** The chat server's URL, and the purchase check's. */
  public static String apiUrl = "";
  public static String purchaseUrl = "";
  /** The four subscription product ids, comma-separated: 1, 3, 6 and 12 months. */
  public static String subscriptionIds = "";

  /**
   * Returns a lowercase hex string with two digits per byte, null for a null array, and an empty
   * string for an empty one. Masking with 0xFF maps negative bytes to 0–255, so (byte) -1 gives
   * "ff". Values under 16 get a leading zero, so {10, -1} becomes "0aff".
   */
  public static String toHex(byte[] bytes) {
    if (bytes == null) {
      return null;
    }
    String ret = "";
    for (int i = 0; i < bytes.length; i++) {

      if ((bytes[i] & 0xFF) < 16) {
        ret = ret + "0" + Integer.toHexString(bytes[i] & 0xFF);
      } else {
        ret = ret + Integer.toHexString(bytes[i] & 0xFF);
      }
    }
    return ret;
  }

  /**
   * Does nothing unless at least one native id is set and adsEnabled is not "off". Sizing happens
   * first, so the frame has its height before any ad or fallback is drawn into it. Loads may
   * finish later through listeners that hold the same frame.
   */
  public final void showNativeAd(Activity context, FrameLayout adFrame, int nativeSize) {
    if (!admobNativeId.isEmpty() || !facebookNativeId.isEmpty()) {
      if (!adsEnabled.equals("off")) {
        if (nativeSize == 0) {
          nativeSizeType = defaultNativeSize;
        } else {
          nativeSizeType = nativeSize;
        }

        // Fixed heights apply only when nativeSizeAuto is exactly "off"; otherwise the frame keeps
        // its own layout params. The cast needs adFrame's parent to be a LinearLayout.
        if (nativeSizeAuto.equals("off")) {
          LinearLayout.LayoutParams params =
              (LinearLayout.LayoutParams) adFrame.getLayoutParams();

          float height = 0f;

          if (nativeSizeType == 1) {
            height = context.getResources().getDimension(R.dimen.nativesize1);
          } else if (nativeSizeType == 2) {
            height = context.getResources().getDimension(R.dimen.nativesize2);
          } else if (nativeSizeType == 3) {
            height = context.getResources().getDimension(R.dimen.nativesize3);
          } else if (nativeSizeType == 5) {
            if (nativeSize5Sub == 1) {
              height = context.getResources().getDimension(R.dimen.nativesize51);
            } else if (nativeSize5Sub == 2) {
              height = context.getResources().getDimension(R.dimen.nativesize52);
            } else {
              height = context.getResources().getDimension(R.dimen.nativesize53);
            }
          } else if (nativeSizeType == 6) {
            height = context.getResources().getDimension(R.dimen.nativesize6);
          } else {
            // Any other size type uses the size 4 layout
            height = context.getResources().getDimension(R.dimen.nativesize4);
          }

          // getDimension returns pixels as a float, and the cast drops the fraction, so 150.75
          // becomes 150.
          params.height = (int) height;
          params.width = LinearLayout.LayoutParams.MATCH_PARENT;
          adFrame.setLayoutParams(params);
        }

        if (adNetwork == 1) {
          AdmobNativeHelper admobHelper = new AdmobNativeHelper();
          // Only the Facebook id is set here, so this provider can show nothing but its fallback.
          if (admobNativeId.isEmpty()) {
            admobHelper.showFallback(context, adFrame);
          } else {
            // With loadState 0, a request is built on the spot and its results go to the two
            // listeners, which receive this frame. Any other state shows the preloaded loadedAd
            // when the state is 1 and the fallback otherwise, then starts the next preload.
            if (AdmobNativeHelper.loadState == 0) {
              l3.d_2.a_2 adLoaderBuilder = new l3.d_2.a_2(context, admobNativeId);
              adLoaderBuilder.b(new AdmobNativeLoadedListener(admobHelper, context, adFrame));
              r_2.a_2 videoOptionsBuilder = new r_2.a_2();
              // Video starts muted
              videoOptionsBuilder.a = true;
              z3.c_2.a_2 nativeAdOptionsBuilder = new z3.c_2.a_2();
              nativeAdOptionsBuilder.d = videoOptionsBuilder.a();
              adLoaderBuilder.d(nativeAdOptionsBuilder.a());
              adLoaderBuilder.c(new AdmobNativeAdListener(admobHelper, context, adFrame));
              l3.d_2 adLoader = adLoaderBuilder.a();
              adLoader.a(new l3.e_2(new l3.e_2.a_2()));
            } else {
              if (AdmobNativeHelper.loadState == 1 && AdmobNativeHelper.loadedAd != null) {
                admobHelper.populateNativeAd(context, AdmobNativeHelper.loadedAd, adFrame);
              } else {
                admobHelper.showFallback(context, adFrame);
              }
              admobHelper.preloadNativeAd(context);
            }
          }

        } else {
          // State 0 loads straight into this frame and returns. State 1 with a stored ad shows it,
          // preloads the next one and returns. Every other case, including an empty Facebook id,
          // ends in the fallback, after starting a preload when the id is set.
          FacebookNativeHelper facebookHelper = new FacebookNativeHelper();
          if (!facebookNativeId.isEmpty()) {
            if (FacebookNativeHelper.loadState == 0) {
              NativeAd nativeAd = new NativeAd(context, facebookNativeId);
              FacebookNativeAdListener nativeAdListener =
                  new FacebookNativeAdListener(
                      facebookHelper, context, adFrame, nativeAd);
              nativeAd.loadAd(
                  nativeAd
                      .buildLoadAdConfig()
                      .withAdListener(nativeAdListener)
                      .build());
              // Returning skips the fallback below, which would otherwise be drawn into the frame
              // while the ad loads.
              return;
            } else if (FacebookNativeHelper.loadState == 1) {
              if (FacebookNativeHelper.loadedAd != null) {
                facebookHelper.populateNativeAd(context, FacebookNativeHelper.loadedAd, adFrame);
                facebookHelper.preloadNativeAd(context);
                return;
              }
            }
            facebookHelper.preloadNativeAd(context);
          }
          facebookHelper.showFallback(context, adFrame);
        }
      }
    }
  }

  /**
   * The color fields used by these styling methods must hold strings that Color.parseColor
   * accepts, such as "#RRGGBB", or it throws. The view must contain lnr_nat_back; card_nat_back is
   * optional and is tinted only when present.
   */
  public static void setNativeBackground(View nativeView) {
    nativeView.findViewById(R.id.lnr_nat_back)
        .setBackgroundColor(Color.parseColor(nativeBackgroundColor));

    final CardView outerCardView = nativeView.findViewById(R.id.card_nat_back);
    if (null != outerCardView) {
      outerCardView.setCardBackgroundColor(Color.parseColor(nativeBackgroundColor));
    }
  }

  public static void styleButton(Button button) {
    GradientDrawable gradientDrawable =
        new GradientDrawable(
            GradientDrawable.Orientation.BL_TR,
            new int[] {Color.parseColor(buttonColorStart), Color.parseColor(buttonColorEnd)});

    // A 100 px radius fully rounds the ends of buttons up to 200 px tall.
    gradientDrawable.setCornerRadius(100F);
    button.setTextColor(Color.parseColor(buttonTextColor));
    button.setBackground(gradientDrawable);
  }

  public static void styleText(TextView textView) {
    textView.setTextColor(Color.parseColor(nativeTextColor));
  }

  public final void finishAd(AdCallback callback) {
    // adShowing is cleared before the callback runs, so a callback that starts another ad is not
    // blocked by the guard.
    adShowing = Boolean.FALSE;
    dismissLoader();
    if (callback != null) {
      callback.onClosed();
    }
  }

  public final void dismissLoader() {
    // Exceptions from the dialog are swallowed, so a failed dismiss does not break the ad flow.
    try {
      if (loaderDialog != null && loaderDialog.isShowing()) {
        loaderDialog.dismiss();
      }
    } catch (Exception ignored) {
    }
  }

  /**
   * No loader is shown over Activity_Base_Main. A new dialog is made only when none is showing, so
   * repeated calls leave one loader. The user cannot cancel it; only dismissLoader removes it.
   */
  public final void showLoader(Activity mContext) {
    try {
      if (!(mContext instanceof Activity_Base_Main)) {
        if (loaderDialog == null || !loaderDialog.isShowing()) {
          loaderDialog = new Dialog(mContext);
          loaderDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
          loaderDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
          loaderDialog.setCancelable(false);
          loaderDialog.setContentView(R.layout.loader_dialog);
          loaderDialog.show();
        }
      }
    } catch (Exception ignored) {
    }
  }

  /**
   * Checks run in this order: ads off, always-fallback mode, interstitials off, then the interval
   * counter. Each early exit goes through finishAd, so the callback still runs.
   */
  public final void showInterstitial(Activity context, AdCallback adCallback) {
    if (!adShowing) {
      adShowing = Boolean.TRUE;
      if (adsEnabled.equals("off")) {
        finishAd(adCallback);
        return;
      }

      if (interstitialAlways.equals("on")) {
        // Cleared here because showInterstitialFallback checks the same flag and would otherwise
        // return without showing anything or calling back.
        adShowing = Boolean.FALSE;
        showInterstitialFallback(context, adCallback);
        return;
      }

      if (interstitialOnOff.equals("off")) {
        finishAd(adCallback);
        return;
      }

      // Only every adInterval-th request shows an ad
      adCounter++;
      // With adInterval 3, adCounter runs 0, 1, 2, 3, so requests 1, 4, 7 and so on reach a
      // manager. With adInterval 0 the modulo is skipped and every request gets through.
      if (adInterval != 0 && adCounter % adInterval != 0) {
        finishAd(adCallback);
      } else {
        // The chosen manager takes over the callback; its finishInterstitial clears adShowing and
        // calls back when its flow ends.
        if (adNetwork == 1) {
          InterstitialManager admobInterstitialManager = new InterstitialManager();
          admobInterstitialManager.showInterstitialWithFallback(context, adCallback);
        } else {
          AltInterstitialManager altInterstitialManager = new AltInterstitialManager();
          altInterstitialManager.showInterstitial(context, adCallback);
        }
      }
    }
  }

  /**
   * The callback goes into InterstitialAdHelper's static pendingCallback before either show call,
   * since those calls take only the activity. An empty loaderEnabled shows the ad through
   * showAdFallback with no loader; any other value shows the loader and then calls showAd.
   */
  public final void showLoadingAd(Activity context, AdCallback adCallback) {
    if (!adShowing) {
      adShowing = Boolean.TRUE;
      if (adsEnabled.equals("off")) {
        finishAd(adCallback);
        return;
      }

      InterstitialAdHelper adHelper = new InterstitialAdHelper();
      InterstitialAdHelper.pendingCallback = adCallback;

      if (loaderEnabled.isEmpty()) {
        adHelper.showAdFallback(context);
      } else {
        showLoader(context);
        adHelper.showAd(context);
      }
    }
  }

  /**
   * Unlike showInterstitial, this path ignores interstitialOnOff and interstitialAlways and keeps
   * its own skip count, counter and interval.
   */
  public final void showInterstitialFallback(Activity context, AdCallback adCallback) {
    if (!adShowing) {
      adShowing = Boolean.TRUE;
      if (adsEnabled.equals("off")) {
        finishAd(adCallback);
        return;
      }

      // Requests are skipped until the skip counter reaches the limit
      if (interstitialSkipLimit > interstitialSkipped) {
        finishAd(adCallback);
        // Incremented after finishAd, so the count rises once per skipped request until it reaches
        // the limit.
        interstitialSkipped++;
        return;
      }

      fallbackAdCounter++;
      // fallbackAdCounter is separate from adCounter, so the two paths keep their own rhythm. With
      // fallbackAdInterval 2, requests 1, 3 and 5 get through.
      if (fallbackAdInterval != 0 && fallbackAdCounter % fallbackAdInterval != 0) {
        finishAd(adCallback);
      } else {
        if (adNetwork == 1) {
          InterstitialManager admobInterstitialManager = new InterstitialManager();
          admobInterstitialManager.showInterstitialWithFallback(context, adCallback);
        } else {
          AltInterstitialManager altInterstitialManager = new AltInterstitialManager();
          altInterstitialManager.showInterstitial(context, adCallback);
        }
      }
    }
  }

  /**
   * Called when an ad flow ends, whether an ad was shown or the request was skipped.
   */
  public interface AdCallback {
    void onClosed();
  }
}
