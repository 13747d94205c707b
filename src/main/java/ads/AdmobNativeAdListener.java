package ads;

import android.app.Activity;
import android.widget.FrameLayout;

/** When a native ad loaded straight for a frame fails, the frame gets the fallback. */
public final class AdmobNativeAdListener extends l3.c_2 {
  public final AdmobNativeHelper helper;
  public final Activity context;
  public final FrameLayout adFrame;

  public AdmobNativeAdListener(AdmobNativeHelper helper, Activity context, FrameLayout adFrame) {
    this.helper = helper;
    this.context = context;
    this.adFrame = adFrame;
  }

  /**
   * A failed load still fills the frame: the fallback text replaces whatever it held, with no
   * action button.
   */
  @Override
  public void b(l3.j_2 adError) {
    helper.showFallback(context, adFrame);
  }
}
