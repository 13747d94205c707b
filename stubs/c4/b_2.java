package c4;

import android.app.Activity;
import android.content.Context;

/**
 * Stands in for Google Mobile Ads' RewardedInterstitialAd: b loads, c sets the full-screen
 * callback, d shows and gives the reward.
 */
public final class b_2 extends v3.a_2 {
  /**
   * The context and ad unit id are ignored here, unlike the real load, which requests an ad for
   * that unit.
   */
  public static void b(Context context, String adUnitId, l3.e_2 request, v3.b_2 loadCallback) {
    load(new b_2(), request, loadCallback);
  }

  public void d(Activity activity, l3.m_2 reward) {
    show(reward);
  }
}
