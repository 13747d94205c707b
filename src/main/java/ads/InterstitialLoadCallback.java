package ads;

import android.app.Activity;

import com.zentevia.helper.AdHelper;
import com.zentevia.helper.InterstitialCloseCallback;
import com.zentevia.helper.InterstitialManager;

/**
 * One-shot AdMob load for InterstitialManager (nothing preloaded): shows the ad it gets, or tries
 * Facebook, the next network, when the load fails.
 */
public final class InterstitialLoadCallback extends v3.b_2 {
  public final InterstitialManager manager;
  public final Activity activity;

  public InterstitialLoadCallback(InterstitialManager manager, Activity activity) {
    this.manager = manager;
    this.activity = activity;
  }

  @Override
  public void s(l3.j_2 adError) {
    // AdMob failed, so Facebook, the next network, is tried; FacebookInterstitialListener ends the
    // flow if it fails.
    manager.showFacebookWithRetry(activity);
  }

  @Override
  public void w(Object loaded) {
    v3.a_2 ad = (v3.a_2) loaded;
    // The close callback is set before show, so the close reaches the manager.
    ad.c(new InterstitialCloseCallback(manager, activity));
    new AdHelper().dismissLoader();
    ad.e(activity);
  }
}
