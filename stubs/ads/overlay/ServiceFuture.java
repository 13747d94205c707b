// Stands in for the ad SDK's future of a service connection, as LazyLoader and its callbacks use it.
package ads.overlay;

import java.util.concurrent.CompletableFuture;
import java.util.concurrent.Executor;

public final class ServiceFuture extends CompletableFuture<ServiceClient> {
  /** -1 failed, 0 pending, 1 connected. */
  int getState() {
    return isCompletedExceptionally() ? -1 : isDone() ? 1 : 0;
  }

  /** The connected client, or null while pending. */
  ServiceClient getValue() {
    return getNow(null);
  }

  void addCallbacks(Runnable task, Executor executor) {
    whenCompleteAsync((client, error) -> task.run(), executor);
  }

  void addCallbacks(ConnectSuccess success, callbacks.ConnectFailure failure) {
    whenComplete(
        (client, error) -> {
          if (error == null) {
            success.onSuccess(client);
          } else {
            failure.onFailure(error);
          }
        });
  }
}
