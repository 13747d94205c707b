package androidx.activity.result;

/**
 * Stands in for Google Mobile Ads' FullScreenContentCallback: v failed to show, r dismissed,
 * x shown.
 */
public abstract class c_2 {
  /**
   * This takes no argument, unlike the real failed-to-show callback, which is given an AdError.
   */
  public abstract void v();

  public abstract void r();

  public abstract void x();
}
