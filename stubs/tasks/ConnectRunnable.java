// Stands in for the ad SDK's connect task: it connects LazyLoader's service and completes its future.
package tasks;

import ads.overlay.LazyLoader;
import ads.overlay.ServiceClient;
import ads.overlay.ServiceFuture;

public final class ConnectRunnable implements Runnable {
  private final LazyLoader loader;
  private final ServiceFuture future;

  public ConnectRunnable(LazyLoader loader, ServiceFuture future) {
    this.loader = loader;
    this.future = future;
  }

  @Override
  public void run() {
    future.complete(new ServiceClient(loader.appContext, loader.tag));
  }
}
