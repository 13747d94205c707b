package ads;

import android.app.Activity;
import android.widget.FrameLayout;

/** Draws a native ad loaded straight for a frame into that frame. */
public final class AdmobNativeLoadedListener implements z3.b_2.c_2 {
  public final AdmobNativeHelper helper;
  public final Activity context;
  public final FrameLayout adFrame;

  public AdmobNativeLoadedListener(AdmobNativeHelper helper, Activity context, FrameLayout adFrame) {
    this.helper = helper;
    this.context = context;
    this.adFrame = adFrame;
  }

  /**
   * Only the headline is taken from the ad; populateNativeAd draws it into this frame with the
   * action button.
   */
  @Override
  public void a(z3.b_2 ad) {
    helper.populateNativeAd(context, ad, adFrame);
  }
}
