package ads;

import android.app.Activity;

import com.zentevia.helper.AdHelper;
import com.zentevia.helper.AltInterstitialCloseCallback;
import com.zentevia.helper.AltInterstitialManager;

/**
 * One-shot AdMob load for AltInterstitialManager, where AdMob is the last network: shows the ad it
 * gets, or ends the flow when the load fails.
 */
public final class AltInterstitialLoadCallback extends v3.b_2 {
  public final AltInterstitialManager manager;
  public final Activity activity;

  public AltInterstitialLoadCallback(AltInterstitialManager manager, Activity activity) {
    this.manager = manager;
    this.activity = activity;
  }

  @Override
  public void s(l3.j_2 adError) {
    // AdMob is the last network here, so a failed load ends the flow.
    manager.finishInterstitial();
  }

  @Override
  public void w(Object loaded) {
    v3.a_2 ad = (v3.a_2) loaded;
    // The close callback is set before show, so the ad's close reaches the manager.
    ad.c(new AltInterstitialCloseCallback(manager, activity));
    new AdHelper().dismissLoader();
    ad.e(activity);
  }
}
