package v3;

/** Stands in for Google Mobile Ads' full-screen ad load callback: s failed, w loaded (the ad). */
public abstract class b_2 {
  public abstract void s(l3.j_2 adError);

  public abstract void w(Object ad);
}
