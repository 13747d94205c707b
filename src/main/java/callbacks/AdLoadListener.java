package callbacks;

import android.app.Activity;

import androidx.activity.result.c_2;

import com.zentevia.helper.AdHelper;
import com.zentevia.helper.InterstitialAdHelper;

/**
 * One-shot load of the loading ad for InterstitialAdHelper (adStatus "off": nothing preloaded).
 * Shows the ad it gets; as for a preloaded one, the flow's callback runs when the ad closes after
 * its reward (adEnabled), and a failed load or show falls back to the interstitial.
 */
public final class AdLoadListener extends v3.b_2 {
  public final InterstitialAdHelper helper;
  public final Activity activity;

  public AdLoadListener(InterstitialAdHelper helper, Activity activity) {
    this.helper = helper;
    this.activity = activity;
  }

  @Override
  public void s(l3.j_2 adError) {
    helper.showAdFallback(activity);
  }

  @Override
  public void w(Object loaded) {
    c4.b_2 ad = (c4.b_2) loaded;
    new AdHelper().dismissLoader();
    ad.c(new c_2() {
      @Override
      public void x() {}

      @Override
      public void v() {
        // A failed show falls back to the interstitial, as a failed load does.
        helper.showAdFallback(activity);
      }

      @Override
      public void r() {
        if (helper.adEnabled) {
          helper.onAdClosed();
        } else {
          // Closed without the reward: the ad no longer counts as showing and the waiting callback
          // is dropped, so it never runs.
          AdHelper.adShowing = false;
          InterstitialAdHelper.pendingCallback = null;
        }
      }
    });
    ad.d(activity, new l3.m_2() {
      @Override
      public void b() {
        // Set when the reward is earned, so the later close runs the flow's callback.
        helper.adEnabled = true;
      }
    });
  }
}
