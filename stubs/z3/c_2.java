package z3;

/** Stands in for Google Mobile Ads' NativeAdOptions and its builder a_2 (d: the video options). */
public final class c_2 {
  public static final class a_2 {
    public l3.r_2 d;

    /**
     * Drops d, unlike the real builder, which keeps video options.
     */
    public c_2 a() {
      return new c_2();
    }
  }
}
