package ads.overlay;

/**
 * Forwards only some mediation events to the listener; the rest are ignored on purpose.
 */
public final class OverlayListenerAdapter extends MediationListenerBase {
  public final adapters.MediationAdapter callback;
  public final AdEventListener listener;

  public OverlayListenerAdapter (adapters.MediationAdapter cb, AdEventListener listener) {
     this.callback = cb;
     this.listener = listener;
  }

   @Override
   public final void onRewardEarned(RewardRecord adsMsg) {
   }

   @Override
   public final void onAdFailedWithDetails(client.ErrorDetails adsError) {
   }

   @Override
   public final void onErrorCode(int i) {
   }

   @Override
   public final void onAdLeftApplication() {
   }

   @Override
   public final void onAdMessage(String str) {
   }

   @Override
   public final void onErrorWithMessage(int i, String str) {
   }

   @Override
   public final void onCustomClick(CustomTemplate template, String name) {
   }

   @Override
   public final void onAppEvent(String str, String str2) {
   }

   /**
    * Turns metadata into a reward that carries its type and amount.
    */
   @Override
   public final void onAdMetadata(RewardDetails adMetadata) {
       // A null listener drops the event quietly, and the same holds for each forwarded callback.
       if (listener != null) {
           // Each event wraps the adapter in a new unwrapper, so no instance is shared between
           // events.
           listener.onRewarded(new wrapping.ObjectUnwrapper<>(callback), new RewardRecord(adMetadata.getType(), adMetadata.getAmount()));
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

   /**
    * Clicks are forwarded, but custom clicks and app events are not.
    */
   @Override
   public final void onAdClicked() {
       if (listener != null) {
           listener.onClicked(new wrapping.ObjectUnwrapper<>(callback));
       }
   }

   @Override
   public final void onVideoEnd() {
       if (listener != null) {
           listener.onVideoCompleted(new wrapping.ObjectUnwrapper<>(callback));
       }
   }

   @Override
   public final void onAdImpression() {
       if (listener != null) {
           listener.onImpression(new wrapping.ObjectUnwrapper<>(callback));
       }
   }

   @Override
   public final void onAdStarted() {
       if (listener != null) {
           listener.onVideoStarted(new wrapping.ObjectUnwrapper<>(callback));
       }
   }

   @Override
   public final void onAdOpened() {
       if (listener != null) {
           listener.onOpened(new wrapping.ObjectUnwrapper<>(callback));
       }
   }

   @Override
   public final void onAdClosed() {
       if (listener != null) {
           listener.onClosed(new wrapping.ObjectUnwrapper<>(callback));
       }
   }

   /**
    * Only the integer load error is forwarded; detailed and message errors are ignored.
    */
   @Override
   public final void onAdFailedToLoad(int errorCode) {
       if (listener != null) {
           listener.onFailedToLoad(new wrapping.ObjectUnwrapper<>(callback), errorCode);
       }
   }
}
