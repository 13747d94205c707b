/*
 * Reacts to events from the ad stored in InterstitialManager.admobInterstitial. v and r both drop
 * the stored ad, end the request through finishInterstitial and preload the next one; x does
 * nothing.
 */
package com.zentevia.helper;

import android.app.Activity;

import androidx.activity.result.c_2;

public final class InterstitialCloseCallback extends c_2 {
  public final InterstitialManager manager;
  public final Activity activity;

  public InterstitialCloseCallback(InterstitialManager manager, Activity activity) {
    this.manager = manager;
    this.activity = activity;
  }

  @Override
  public final void v() {
    InterstitialManager.admobInterstitial = null;
    manager.finishInterstitial();
    manager.preloadAdmobInterstitial(activity);
  }

  @Override
  public final void r() {
    InterstitialManager.admobInterstitial = null;
    manager.finishInterstitial();
    manager.preloadAdmobInterstitial(activity);
  }

  @Override
  public final void x() {}
}
