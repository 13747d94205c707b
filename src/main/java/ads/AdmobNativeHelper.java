package ads;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.calrolix.ai.R;
import com.zentevia.helper.AdHelper;

/**
 * AdMob native ads for AdHelper.showNativeAd. loadState: 0 no preloaded ad (none yet, or loading),
 * 1 loaded (loadedAd), 2 failed.
 */
public final class AdmobNativeHelper {
  public static int loadState = 0;
  public static z3.b_2 loadedAd;

  public final void preloadNativeAd(Activity context) {
    // Reset before loading so an ad or failure from an earlier preload is not read while this load
    // runs.
    loadState = 0;
    loadedAd = null;
    l3.d_2.a_2 adLoaderBuilder = new l3.d_2.a_2(context, AdHelper.admobNativeId);
    adLoaderBuilder.b(new z3.b_2.c_2() {
      @Override
      public void a(z3.b_2 ad) {
        // loadedAd is set before loadState becomes 1, so a reader that sees 1 finds the ad.
        loadedAd = ad;
        loadState = 1;
      }
    });
    adLoaderBuilder.c(new l3.c_2() {
      @Override
      public void b(l3.j_2 adError) {
        loadState = 2;
      }
    });
    // Starts the load with a default request; the callbacks above set the state later.
    adLoaderBuilder.a().a(new l3.e_2(new l3.e_2.a_2()));
  }

  public final void populateNativeAd(Activity context, z3.b_2 ad, FrameLayout adFrame) {
    show(context, adFrame, ad.getHeadline(), true);
  }

  /** Shows AdHelper.nativeFallbackText in the ad's place, with no action button. */
  public final void showFallback(Activity context, FrameLayout adFrame) {
    show(context, adFrame, AdHelper.nativeFallbackText, false);
  }

  /** Puts the native ad layout, in AdHelper's colours, in the frame; FacebookNativeHelper uses it too. */
  static void show(Activity context, FrameLayout adFrame, String headline, boolean withAction) {
    // Inflated with the frame as parent for its layout params but not attached; addView attaches
    // it.
    View nativeView = LayoutInflater.from(context).inflate(R.layout.native_ad, adFrame, false);
    AdHelper.setNativeBackground(nativeView);
    TextView headlineView = nativeView.findViewById(R.id.nat_headline);
    headlineView.setText(headline);
    AdHelper.styleText(headlineView);
    Button actionButton = nativeView.findViewById(R.id.nat_action);
    if (withAction) {
      AdHelper.styleButton(actionButton);
    } else {
      actionButton.setVisibility(View.GONE);
    }
    // Clearing first makes each show replace the frame's earlier content instead of stacking under
    // it.
    adFrame.removeAllViews();
    adFrame.addView(nativeView);
  }
}
