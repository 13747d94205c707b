package l3;

/** Stands in for Google Mobile Ads' AdListener, as an AdLoader uses it: b() when the load failed. */
public abstract class c_2 {
  public abstract void b(j_2 adError);
}
