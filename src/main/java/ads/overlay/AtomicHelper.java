/*
 * Gives atomic field access for AbstractTaskFuture and its ThreadNode waiter list through five
 * AtomicReferenceFieldUpdater instances supplied by the caller. The compare-and-set methods
 * replace the future's value, callback list or waiter head only when the current value is the
 * expected one, so concurrent threads can race without locks. The exchange methods install a
 * TOMBSTONE marker and return the previous list, so one caller takes the whole list and later
 * compare-and-set attempts against the old head fail.
 */
package ads.overlay;

import java.util.concurrent.atomic.AtomicReferenceFieldUpdater;

public final class AtomicHelper extends AtomicHelperBase {
  public final AtomicReferenceFieldUpdater<ThreadNode, Thread> threadUpdater;
  public final AtomicReferenceFieldUpdater<ThreadNode, ThreadNode> nextUpdater;
  public final AtomicReferenceFieldUpdater<AbstractTaskFuture, ThreadNode> headUpdater;
  public final AtomicReferenceFieldUpdater<AbstractTaskFuture, CallbackNode> callbacksUpdater;
  public final AtomicReferenceFieldUpdater<AbstractTaskFuture, Object> valueUpdater;

  public AtomicHelper(
      AtomicReferenceFieldUpdater<ThreadNode, Thread> threadUpdater,
      AtomicReferenceFieldUpdater<ThreadNode, ThreadNode> nextUpdater,
      AtomicReferenceFieldUpdater<AbstractTaskFuture, ThreadNode> headUpdater,
      AtomicReferenceFieldUpdater<AbstractTaskFuture, CallbackNode> callbacksUpdater,
      AtomicReferenceFieldUpdater<AbstractTaskFuture, Object> valueUpdater) {
    this.threadUpdater = threadUpdater;
    this.nextUpdater = nextUpdater;
    this.headUpdater = headUpdater;
    this.callbacksUpdater = callbacksUpdater;
    this.valueUpdater = valueUpdater;
  }

  @Override
  public final boolean casWaiter(AbstractTaskFuture future, CallbackNode expect, CallbackNode update) {
    // Despite the name, this swaps the callbacks field, not the ThreadNode head.
    return callbacksUpdater.compareAndSet(future, expect, update);
  }

  @Override
  public final boolean casValue(AbstractTaskFuture future, Object expect, Object update) {
    return valueUpdater.compareAndSet(future, expect, update);
  }

  @Override
  public final void setNext(ThreadNode waiter, ThreadNode newNext) {
    // lazySet is an ordered store without a full fence, so other threads may see the new link
    // later than they would after a volatile write.
    nextUpdater.lazySet(waiter, newNext);
  }

  @Override
  public final void setThread(ThreadNode waiter, Thread newValue) {
    threadUpdater.lazySet(waiter, newValue);
  }

  @Override
  public final boolean casHead(AbstractTaskFuture future, ThreadNode expect, ThreadNode update) {
    return headUpdater.compareAndSet(future, expect, update);
  }

  @Override
  public final ThreadNode exchangeHead(AbstractTaskFuture future) {
    return headUpdater.getAndSet(future, ThreadNode.TOMBSTONE);
  }

  @Override
  public final CallbackNode exchangeWaiter(AbstractTaskFuture future) {
    return callbacksUpdater.getAndSet(future, CallbackNode.TOMBSTONE);
  }
}
