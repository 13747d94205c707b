package com.facebook.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

/**
 * Stands in for Facebook Audience Network's Ad, here the base of its InterstitialAd and NativeAd:
 * the load config builder and loadAd. There is no network: a load answers on the main looper,
 * loaded, or "no fill" while a test has set noFill.
 */
public abstract class Ad {
  public static boolean noFill;
  final String placementId;
  AdListener listener;

  Ad(Context context, String placementId) {
    this.placementId = placementId;
  }

  public LoadConfig buildLoadAdConfig() {
    return new LoadConfig();
  }

  public void loadAd(LoadConfig config) {
    listener = config.listener;
    // No request is made. The fill outcome is fixed when loadAd is called, and the answer is only
    // posted.
    boolean fill = !noFill;
    post(() -> {
      if (fill) {
        listener.onAdLoaded(this);
      } else {
        listener.onError(this, new AdError());
      }
    });
  }

  static void post(Runnable runnable) {
    new Handler(Looper.getMainLooper()).post(runnable);
  }

  /** The load config and its builder in one. */
  public static final class LoadConfig {
    AdListener listener;

    public LoadConfig withAdListener(AdListener listener) {
      this.listener = listener;
      return this;
    }

    public LoadConfig build() {
      return this;
    }
  }
}
