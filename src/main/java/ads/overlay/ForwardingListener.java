package ads.overlay;

/**
 * Reads holder.listener on every event, so replacing the holder's listener redirects later
 * events.
 */
public final class ForwardingListener implements client.EventListener {
  public final ListenerHolder holder;

  public ForwardingListener(ListenerHolder holder) {
    this.holder = holder;
  }

  @Override
  public final void onEvent() {
    this.holder.listener.onEvent();
  }
}
