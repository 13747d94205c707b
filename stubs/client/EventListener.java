// Stands in for the ad SDK's event listener that ForwardingListener forwards to.
package client;

public interface EventListener {
  void onEvent();
}
