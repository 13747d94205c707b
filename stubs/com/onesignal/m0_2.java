// Stands in for a small library helper: B sizes a hash map for an expected number of entries; E is a shared time source.
package com.onesignal;

public final class m0_2 {
  public static final ads.overlay.TimeSource E = new ads.overlay.TimeSource();

  /** A capacity that holds the expected entries without a resize at the default load factor. */
  public static int B(int expected) {
    return expected < 3 ? expected + 1 : (int) (expected / 0.75f + 1.0f);
  }
}
