// Stands in for the ad SDK's future internals that AtomicHelper, CallableTask, TimeoutRunnable,
// MappingFunction and StreamConverter work on.
package ads.overlay;

import java.util.concurrent.CompletableFuture;

/** The atomic hooks a task future uses on its waiter list, callback list and value. */
abstract class AtomicHelperBase {
  abstract boolean casWaiter(AbstractTaskFuture future, CallbackNode expect, CallbackNode update);

  abstract boolean casValue(AbstractTaskFuture future, Object expect, Object update);

  abstract void setNext(ThreadNode waiter, ThreadNode newNext);

  abstract void setThread(ThreadNode waiter, Thread newValue);

  abstract boolean casHead(AbstractTaskFuture future, ThreadNode expect, ThreadNode update);

  abstract ThreadNode exchangeHead(AbstractTaskFuture future);

  abstract CallbackNode exchangeWaiter(AbstractTaskFuture future);
}

/** The fields the atomic hooks update: waiting threads, callbacks and the value. */
class AbstractTaskFuture {
  volatile ThreadNode head;
  volatile CallbackNode callbacks;
  volatile Object value;
}

/** A thread waiting on a future, linked to the next one. */
final class ThreadNode {
  static final ThreadNode TOMBSTONE = new ThreadNode(null);
  volatile Thread thread;
  volatile ThreadNode next;

  ThreadNode(Thread thread) {
    this.thread = thread;
  }
}

final class CallbackNode {
  static final CallbackNode TOMBSTONE = new CallbackNode();
}

/** Runs a job once, unless its future is already done, and completes the future with the outcome. */
abstract class InterruptibleJob implements Runnable {
  abstract boolean isDone();

  abstract void setException(Throwable throwable);

  abstract void setResult(Object result);

  abstract String describe();

  abstract Object call() throws Exception;

  @Override
  public final void run() {
    if (isDone()) {
      return;
    }
    Object result;
    try {
      result = call();
    } catch (Throwable t) {
      setException(t);
      return;
    }
    setResult(result);
  }
}

class CallableFuture extends CompletableFuture<Object> {
  void set(Object value) {
    complete(value);
  }

  void setException(Throwable throwable) {
    completeExceptionally(throwable);
  }
}

class ResultFuture extends CompletableFuture<Object> {}

class PendingResult extends CompletableFuture<Object> {}

final class FutureValues {
  static PendingResult immediate(Object value) {
    PendingResult result = new PendingResult();
    result.complete(value);
    return result;
  }
}
