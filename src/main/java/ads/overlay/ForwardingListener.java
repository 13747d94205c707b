package ads.overlay;

/**
 * Reads delegate.listener on every event, so replacing the holder's listener redirects later
 * events.
 */
public final class ForwardingListener implements client.EventListener {
  public final ListenerHolder delegate;

  public ForwardingListener(ListenerHolder delegate) {
    this.delegate = delegate;
  }

  @Override
  public final void onEvent() {
    this.delegate.listener.onEvent();
  }
}
