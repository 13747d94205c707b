/*
 * Preloads one Facebook native ad into static state and draws native ads, or the fallback text,
 * into a frame. preloadNativeAd clears loadState and loadedAd, then its listener fills them when
 * the load ends: 1 with the ad on success, 2 on error. Drawing goes through
 * AdmobNativeHelper.show, so both networks share one layout.
 */
package ads;

import android.app.Activity;
import android.widget.FrameLayout;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.NativeAd;
import com.facebook.ads.NativeAdListener;
import com.zentevia.helper.AdHelper;

/** Facebook native ads for AdHelper.showNativeAd; loadState as in AdmobNativeHelper. */
public final class FacebookNativeHelper {
  public static int loadState = 0;
  public static NativeAd loadedAd;

  public final void preloadNativeAd(Activity context) {
    // Cleared before the load starts so a stale ad from an earlier preload can't be taken while
    // this one is in flight; the state stays 0 until a callback arrives.
    loadState = 0;
    loadedAd = null;
    NativeAd nativeAd = new NativeAd(context, AdHelper.facebookNativeId);
    nativeAd.loadAd(nativeAd.buildLoadAdConfig().withAdListener(new NativeAdListener() {
      @Override
      public void onError(Ad ad, AdError adError) {
        loadState = 2;
      }

      @Override
      public void onAdLoaded(Ad ad) {
        // Keeps the NativeAd captured from the enclosing method rather than the callback's Ad
        // parameter, so the stored value has the NativeAd type that populateNativeAd needs for its
        // headline.
        loadedAd = nativeAd;
        loadState = 1;
      }
    }).build());
  }

  public final void populateNativeAd(Activity context, NativeAd ad, FrameLayout adFrame) {
    AdmobNativeHelper.show(context, adFrame, ad.getAdHeadline(), true);
  }

  public final void showFallback(Activity context, FrameLayout adFrame) {
    AdmobNativeHelper.show(context, adFrame, AdHelper.nativeFallbackText, false);
  }
}
