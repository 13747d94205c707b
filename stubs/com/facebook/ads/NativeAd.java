package com.facebook.ads;

import android.content.Context;

/** Stands in for Facebook Audience Network's NativeAd. Its headline is its placement id. */
public final class NativeAd extends Ad {
  public NativeAd(Context context, String placementId) {
    super(context, placementId);
  }

  public String getAdHeadline() {
    return placementId;
  }
}
