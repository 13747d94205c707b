package com.facebook.ads;

/** Stands in for Facebook Audience Network's AdListener. */
public interface AdListener {
  void onError(Ad ad, AdError adError);

  void onAdLoaded(Ad ad);

  /**
   * This has an empty default here, while the real listener makes each implementer define it.
   */
  default void onAdClicked(Ad ad) {}

  default void onLoggingImpression(Ad ad) {}
}
