/*
 * Callbacks for an overlay being shown or hidden, and for RewardRecord messages.
 */
package ads.overlay;

public interface OverlayCallback {
  void onShow();

  void onHide();

  void onMessage(RewardRecord message);
}
