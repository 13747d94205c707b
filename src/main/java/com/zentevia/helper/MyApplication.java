package com.zentevia.helper;

import android.app.Activity;
import android.app.Application;

/** The app's Application: it keeps the app-open ad that InterstitialManager's app-open turns show. */
public class MyApplication extends Application {
  public AppOpenManager appOpenManager = new AppOpenManager();

  /** Told once when an app-open turn ends, whether an ad was shown or not. */
  public interface AppOpenCallback {
    void onComplete();
  }

  public static final class AppOpenManager {
    public n3.a_2 appOpenAd;
    public boolean isShowingAd = false;
    /** The callback of the ad on screen, told by notifyAdClosed. */
    public AppOpenCallback pendingCallback;

    public final void loadAd(Activity activity) {
      // An empty id turns the app-open ad off; showAdIfAvailable then calls this on every turn,
      // and it returns at once.
      if (AdHelper.admobAppOpenId.isEmpty()) {
        return;
      }
      l3.e_2 request = new l3.e_2(new l3.e_2.a_2());
      n3.a_2.b(activity, AdHelper.admobAppOpenId, request, new v3.b_2() {
        @Override
        public void s(l3.j_2 adError) {
          // After a failed load there is no ad, so the next showAdIfAvailable ends its turn at
          // once and retries the load.
          appOpenAd = null;
        }

        @Override
        public void w(Object ad) {
          appOpenAd = (n3.a_2) ad;
        }
      });
    }

    public final void notifyAdClosed() {
      if (pendingCallback != null) {
        AppOpenCallback callback = pendingCallback;
        // The field is cleared before the call, so a callback that starts another turn, or a
        // second close notice, cannot run it twice.
        pendingCallback = null;
        callback.onComplete();
      }
    }

    /**
     * Shows the loaded app-open ad and tells the callback when it closes. With no ad ready (or one
     * already on screen) the turn ends at once, and a missing ad is loaded for the next turn.
     */
    public static void showAdIfAvailable(AppOpenManager manager, Activity activity, AppOpenCallback callback) {
      if (manager.isShowingAd || manager.appOpenAd == null) {
        callback.onComplete();
        if (manager.appOpenAd == null) {
          manager.loadAd(activity);
        }
        return;
      }
      // Set before showing, so a turn begun while this ad is up completes at once instead of
      // replacing pendingCallback.
      manager.isShowingAd = true;
      manager.pendingCallback = callback;
      manager.appOpenAd.c(new AppOpenCloseCallback(manager, activity));
      new AdHelper().dismissLoader();
      manager.appOpenAd.e(activity);
    }
  }
}
