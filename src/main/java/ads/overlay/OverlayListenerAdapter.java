/*
 * Translates mediation listener events into AdEventListener calls and passes a new ObjectUnwrapper
 * around the stored adapter with each one. Open, close, click, impression, video and load-failure
 * events and reward metadata are forwarded, and the other callbacks are empty. When listener is
 * null, every forwarded event is dropped, because each of those methods checks it first.
 */
package ads.overlay;

public final class OverlayListenerAdapter extends MediationListenerBase {
  public final adapters.MediationAdapter adapter;
  public final AdEventListener listener;

  public OverlayListenerAdapter (adapters.MediationAdapter adapter, AdEventListener listener) {
     this.adapter = adapter;
     this.listener = listener;
  }

   /**
    * Empty: rewards reach the listener only through onAdMetadata.
    */
   @Override
   public final void onRewardEarned(RewardRecord reward) {
   }

   @Override
   public final void onAdFailedWithDetails(client.ErrorDetails error) {
   }

   @Override
   public final void onErrorCode(int code) {
   }

   @Override
   public final void onAdLeftApplication() {
   }

   @Override
   public final void onAdMessage(String message) {
   }

   @Override
   public final void onErrorWithMessage(int code, String message) {
   }

   @Override
   public final void onCustomClick(CustomTemplate template, String name) {
   }

   @Override
   public final void onAppEvent(String name, String data) {
   }

   @Override
   public final void onAdMetadata(RewardDetails adMetadata) {
       if (listener != null) {
           // Copies the metadata's type and amount into a new RewardRecord, so a reward of type
           // coins with amount 10 arrives as a RewardRecord of coins and 10.
           listener.onRewarded(new wrapping.ObjectUnwrapper<>(adapter), new RewardRecord(adMetadata.getType(), adMetadata.getAmount()));
       }
   }

   @Override
   public final void onAdRendered() {
   }

   @Override
   public final void onVideoPause() {
   }

   @Override
   public final void onShowFailed(client.ErrorDetails error) {
   }

   @Override
   public final void onVideoPlay() {
   }

   @Override
   public final void onAdLoaded() {
   }

   @Override
   public final void onAdClicked() {
       if (listener != null) {
           listener.onClicked(new wrapping.ObjectUnwrapper<>(adapter));
       }
   }

   @Override
   public final void onVideoEnd() {
       if (listener != null) {
           listener.onVideoCompleted(new wrapping.ObjectUnwrapper<>(adapter));
       }
   }

   @Override
   public final void onAdImpression() {
       if (listener != null) {
           listener.onImpression(new wrapping.ObjectUnwrapper<>(adapter));
       }
   }

   @Override
   public final void onAdStarted() {
       if (listener != null) {
           // onAdStarted is reported as onVideoStarted, just as onVideoEnd is reported as
           // onVideoCompleted.
           listener.onVideoStarted(new wrapping.ObjectUnwrapper<>(adapter));
       }
   }

   @Override
   public final void onAdOpened() {
       if (listener != null) {
           listener.onOpened(new wrapping.ObjectUnwrapper<>(adapter));
       }
   }

   @Override
   public final void onAdClosed() {
       if (listener != null) {
           listener.onClosed(new wrapping.ObjectUnwrapper<>(adapter));
       }
   }

   @Override
   public final void onAdFailedToLoad(int errorCode) {
       if (listener != null) {
           // The raw error code is passed through unchanged.
           listener.onFailedToLoad(new wrapping.ObjectUnwrapper<>(adapter), errorCode);
       }
   }
}
