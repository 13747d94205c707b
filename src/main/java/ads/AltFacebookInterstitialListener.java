package ads;

import android.app.Activity;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.InterstitialAd;
import com.facebook.ads.InterstitialAdListener;
import com.zentevia.helper.AdHelper;
import com.zentevia.helper.AltInterstitialManager;

/**
 * One-shot Facebook load for AltInterstitialManager, where Facebook comes first: shows the ad it
 * gets, or tries AdMob when the load fails; the ad's close ends the flow.
 */
public final class AltFacebookInterstitialListener implements InterstitialAdListener {
  public final AltInterstitialManager manager;
  public final Activity activity;
  public final InterstitialAd interstitialAd;

  public AltFacebookInterstitialListener(AltInterstitialManager manager, Activity activity, InterstitialAd interstitialAd) {
    this.manager = manager;
    this.activity = activity;
    this.interstitialAd = interstitialAd;
  }

  @Override
  public void onInterstitialDismissed(Ad ad) {
    manager.finishInterstitial();
  }

  @Override
  public void onError(Ad ad, AdError adError) {
    // A failed Facebook load hands over to AdMob instead of ending the flow;
    // AltInterstitialLoadCallback ends it if AdMob fails too.
    manager.showAdmobWithRetry(activity);
  }

  @Override
  public void onAdLoaded(Ad ad) {
    // The loader is dismissed before show so it does not stay over the ad.
    new AdHelper().dismissLoader();
    interstitialAd.show();
  }
}
