package v3;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import androidx.activity.result.c_2;

/**
 * Stands in for Google Mobile Ads' InterstitialAd, and is the base of the other full-screen ad
 * stand-ins: b loads, c sets the full-screen callback, e shows. Showing reports shown (x), then
 * dismissed (r), on the main looper.
 */
public class a_2 {
  private c_2 callback;

  public static void b(Context context, String adUnitId, l3.e_2 request, b_2 loadCallback) {
    load(new a_2(), request, loadCallback);
  }

  protected static void load(a_2 ad, l3.e_2 request, b_2 loadCallback) {
    request.answer(() -> loadCallback.w(ad), () -> loadCallback.s(new l3.j_2()));
  }

  public void c(c_2 callback) {
    this.callback = callback;
  }

  public void e(Activity activity) {
    show(null);
  }

  /** The reward listener, if any, hears of its reward before the ad is dismissed. */
  protected void show(l3.m_2 reward) {
    new Handler(Looper.getMainLooper()).post(() -> {
      callback.x();
      if (reward != null) {
        reward.b();
      }
      // Dismisses at once, unlike Google Mobile Ads, which waits for the user.
      callback.r();
    });
  }
}
