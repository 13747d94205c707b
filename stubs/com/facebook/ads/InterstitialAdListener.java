package com.facebook.ads;

/** Stands in for Facebook Audience Network's InterstitialAdListener. */
public interface InterstitialAdListener extends AdListener {
  /**
   * This has an empty default here, while the real listener makes each implementer define it.
   */
  default void onInterstitialDisplayed(Ad ad) {}

  void onInterstitialDismissed(Ad ad);
}
