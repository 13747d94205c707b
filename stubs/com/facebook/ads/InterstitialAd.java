package com.facebook.ads;

import android.content.Context;

/**
 * Stands in for Facebook Audience Network's InterstitialAd: show() reports displayed, then
 * dismissed, on the main looper.
 */
public final class InterstitialAd extends Ad {
  public InterstitialAd(Context context, String placementId) {
    super(context, placementId);
  }

  /**
   * This returns nothing here, while the real show returns a boolean.
   */
  public void show() {
    InterstitialAdListener shown = (InterstitialAdListener) listener;
    post(() -> {
      shown.onInterstitialDisplayed(this);
      shown.onInterstitialDismissed(this);
    });
  }
}
