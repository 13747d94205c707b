package android.support.v4.media;

/** Stands in for a support-library helper: g gives a StringBuilder holding s. */
public final class c_2 {
  public static StringBuilder g(String s) {
    return new StringBuilder(s);
  }
}
