package ads;

import android.app.Activity;
import android.widget.FrameLayout;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.NativeAd;
import com.facebook.ads.NativeAdListener;

/** Draws a native ad loaded straight for a frame into it, or the fallback when the load fails. */
public final class FacebookNativeAdListener implements NativeAdListener {
  public final FacebookNativeHelper helper;
  public final Activity context;
  public final FrameLayout adFrame;
  public final NativeAd nativeAd;

  public FacebookNativeAdListener(FacebookNativeHelper helper, Activity context, FrameLayout adFrame, NativeAd nativeAd) {
    this.helper = helper;
    this.context = context;
    this.adFrame = adFrame;
    this.nativeAd = nativeAd;
  }

  @Override
  public void onError(Ad ad, AdError adError) {
    // A failed load shows the fallback text with no action button.
    helper.showFallback(context, adFrame);
  }

  @Override
  public void onAdLoaded(Ad ad) {
    // Draws the NativeAd given at construction; the callback's ad argument is not read.
    helper.populateNativeAd(context, nativeAd, adFrame);
  }
}
