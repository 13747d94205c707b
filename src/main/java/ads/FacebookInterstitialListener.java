package ads;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.InterstitialAd;
import com.facebook.ads.InterstitialAdListener;
import com.zentevia.helper.AdHelper;
import com.zentevia.helper.InterstitialManager;

/**
 * One-shot Facebook load for InterstitialManager, where Facebook is the last network: shows the ad
 * it gets; a failed load or the ad's close ends the flow.
 */
public final class FacebookInterstitialListener implements InterstitialAdListener {
  public final InterstitialManager manager;
  public final InterstitialAd interstitialAd;

  public FacebookInterstitialListener(InterstitialManager manager, InterstitialAd interstitialAd) {
    this.manager = manager;
    this.interstitialAd = interstitialAd;
  }

  @Override
  public void onInterstitialDismissed(Ad ad) {
    manager.finishInterstitial();
  }

  @Override
  public void onError(Ad ad, AdError adError) {
    // Facebook is the last network here, so an error ends the flow just as a close does.
    manager.finishInterstitial();
  }

  @Override
  public void onAdLoaded(Ad ad) {
    // The loader is removed before the ad covers the screen.
    new AdHelper().dismissLoader();
    interstitialAd.show();
  }
}
