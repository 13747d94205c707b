package l3;

import android.os.Handler;
import android.os.Looper;

/**
 * Stands in for Google Mobile Ads' AdRequest (e_2) and its builder (a_2). There is no network: every
 * load made with a request answers on the main looper, with a loaded ad, or with "no fill" while a
 * test has set noFill.
 */
public final class e_2 {
  public static boolean noFill;

  public e_2(a_2 builder) {}

  /** Posts the answer of a load made with this request. */
  public void answer(Runnable loaded, Runnable failed) {
    new Handler(Looper.getMainLooper()).post(noFill ? failed : loaded);
  }

  public static final class a_2 {}
}
