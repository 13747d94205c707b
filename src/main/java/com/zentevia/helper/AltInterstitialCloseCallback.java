/*
 * Reacts to events from the ad stored in AltInterstitialManager.admobInterstitial. v and r both
 * drop the stored ad, end the pending request through finishInterstitial and start loading the
 * next one; x does nothing.
 */
package com.zentevia.helper;

import android.app.Activity;

import androidx.activity.result.c_2;

public final class AltInterstitialCloseCallback extends c_2 {
  public final AltInterstitialManager manager;
  public final Activity activity;

  public AltInterstitialCloseCallback(AltInterstitialManager manager, Activity activity) {
    this.manager = manager;
    this.activity = activity;
  }

  @Override
  public final void v() {
    AltInterstitialManager.admobInterstitial = null;
    manager.finishInterstitial();
    manager.preloadAdmobInterstitial(activity);
  }

  @Override
  public final void r() {
    AltInterstitialManager.admobInterstitial = null;
    manager.finishInterstitial();
    manager.preloadAdmobInterstitial(activity);
  }

  @Override
  public final void x() {}
}
