package com.onesignal;

/** Stands in for a OneSignal library helper: b gives a StringBuilder holding a then b. */
public final class j3_2 {
  public static StringBuilder b(String a, String b) {
    return new StringBuilder(a).append(b);
  }
}
