/*
 * Runs a Callable as an InterruptibleJob whose outcome goes to a CallableFuture. call invokes the
 * callable, setResult and setException forward to the future, isDone reads the future's state, and
 * describe returns the callable's toString.
 */
package ads.overlay;

import java.util.Objects;
import java.util.concurrent.Callable;

public final class CallableTask extends InterruptibleJob {
  public final CallableFuture future;
  public final Callable callable;

  public CallableTask(CallableFuture future, Callable callable) {
    this.future = future;
    // A null callable fails here with NullPointerException; the future is stored without a check.
    Objects.requireNonNull(callable);
    this.callable = callable;
  }

  @Override
  public final boolean isDone() {
    return this.future.isDone();
  }

  @Override
  public final void setException(Throwable throwable) {
    this.future.setException(throwable);
  }

  @Override
  public final void setResult(Object result) {
    this.future.set(result);
  }

  @Override
  public final String describe() {
    return this.callable.toString();
  }

  @Override
  public final Object call() throws Exception {
    return this.callable.call();
  }
}
