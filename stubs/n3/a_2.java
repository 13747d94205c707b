package n3;

import android.content.Context;

/** Stands in for Google Mobile Ads' AppOpenAd: b loads, c sets the full-screen callback, e shows. */
public final class a_2 extends v3.a_2 {
  public static void b(Context context, String adUnitId, l3.e_2 request, v3.b_2 loadCallback) {
    load(new a_2(), request, loadCallback);
  }
}
