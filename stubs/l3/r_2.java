package l3;

/** Stands in for Google Mobile Ads' VideoOptions and its builder a_2 (a: start muted). */
public final class r_2 {
  public static final class a_2 {
    public boolean a;

    /**
     * Drops flag a.
     */
    public r_2 a() {
      return new r_2();
    }
  }
}
