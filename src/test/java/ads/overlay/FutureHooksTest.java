/*
 * Three checks on future plumbing. An AtomicHelper built from field updaters does compare-and-set
 * and exchange on a future's value, waiter list and callback list. A TimeoutRunnable completes an
 * open result future once with false and reports it. A LazyLoader retries its service connection
 * after a failure, and keeps the pending attempt while a retry is outstanding.
 */
package ads.overlay;

import static java.util.concurrent.atomic.AtomicReferenceFieldUpdater.newUpdater;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.os.SystemClock;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class FutureHooksTest {
  @Test
  public void atomicHelperSwapsOnlyFromTheExpectedValueAndDetachesListsOnce() {
    // Each updater is bound to one field by name, so the helper acts on exactly those fields of
    // ThreadNode and AbstractTaskFuture.
    AtomicHelper helper = new AtomicHelper(
        newUpdater(ThreadNode.class, Thread.class, "thread"),
        newUpdater(ThreadNode.class, ThreadNode.class, "next"),
        newUpdater(AbstractTaskFuture.class, ThreadNode.class, "head"),
        newUpdater(AbstractTaskFuture.class, CallbackNode.class, "callbacks"),
        newUpdater(AbstractTaskFuture.class, Object.class, "value"));
    AbstractTaskFuture future = new AbstractTaskFuture();
    assertTrue(helper.casValue(future, null, "done"));
    // The swap expects null, so once value holds "done" a second attempt fails and the first
    // result stays.
    assertFalse(helper.casValue(future, null, "again"));
    assertEquals("done", future.value);

    ThreadNode waiter = new ThreadNode(null);
    helper.setThread(waiter, Thread.currentThread());
    helper.setNext(waiter, ThreadNode.TOMBSTONE);
    assertSame(Thread.currentThread(), waiter.thread);
    assertSame(ThreadNode.TOMBSTONE, waiter.next);
    assertTrue(helper.casHead(future, null, waiter));
    assertFalse(helper.casHead(future, null, waiter));
    // exchangeHead returns the current head and leaves TOMBSTONE in its place, so a second
    // exchange returns that marker rather than the waiter.
    assertSame(waiter, helper.exchangeHead(future));
    assertSame(ThreadNode.TOMBSTONE, helper.exchangeHead(future));

    CallbackNode callback = new CallbackNode();
    assertTrue(helper.casWaiter(future, null, callback));
    assertFalse(helper.casWaiter(future, null, new CallbackNode()));
    assertSame(callback, helper.exchangeWaiter(future));
    // The callback list follows the same rule: the first exchange detaches the node, and later
    // ones see only CallbackNode.TOMBSTONE.
    assertSame(CallbackNode.TOMBSTONE, helper.exchangeWaiter(future));
  }

  @Test
  public void timeoutCompletesAnOpenFutureOnceAndLeavesADoneOne() {
    TraceReporter reporter = new TraceReporter();
    AdapterTracker tracker = new AdapterTracker(reporter);
    ResultFuture open = new ResultFuture();
    TimeoutRunnable timeout = new TimeoutRunnable(
        tracker, new Object(), open, "r1", SystemClock.elapsedRealtime() - 5, new TraceSpan(3));
    timeout.run();
    // The second run adds no status, log line or report, as the single asserted entries show.
    timeout.run();
    assertEquals(Boolean.FALSE, open.getNow(null));
    assertEquals("{r1=false Timeout. 5}", tracker.statuses.toString());
    assertEquals(Arrays.asList("r1 timeout"), tracker.eventLog.lines);
    assertEquals(Arrays.asList("r1 timeout"), tracker.statusSink.lines);
    assertEquals(Arrays.asList("3 Timeout false"), reporter.reports);

    ResultFuture done = new ResultFuture();
    done.complete(Boolean.TRUE);
    // A future that is already done keeps its true value, and the tracker and reporter stay at one
    // entry each.
    new TimeoutRunnable(tracker, new Object(), done, "r2", 0, new TraceSpan(3)).run();
    assertEquals(Boolean.TRUE, done.getNow(null));
    assertEquals(1, tracker.statuses.size());
    assertEquals(1, reporter.reports.size());
  }

  @Test
  public void lazyLoaderConnectsOnceAndAgainAfterAFailure() {
    TaskExecutor pool = SharedExecutors.taskPool;
    List<Runnable> connects = new ArrayList<>();
    // Connect tasks are captured instead of run, so the test decides when each attempt executes;
    // the old pool is restored in finally.
    SharedExecutors.taskPool = new TaskExecutor(connects::add);
    try {
      Context context = RuntimeEnvironment.getApplication();
      TraceReporter reporter = new TraceReporter();
      LazyLoader loader = new LazyLoader(context, new Settings(), "ads", reporter);
      // The loader starts with state 1 and a queued connect, and getService returns null until an
      // attempt succeeds.
      assertEquals(1, loader.state);
      assertNull(loader.getService());
      ServiceFuture failed = loader.pending;
      // After the first future fails, the next getService installs a second future; the one after
      // that raises state to 2 and keeps the same future, so no third connect is queued.
      failed.completeExceptionally(new IllegalStateException("unbound"));
      assertEquals(1, loader.state);
      assertNull(loader.getService());
      ServiceFuture second = loader.pending;
      assertNotSame(failed, second);
      assertNull(loader.getService());
      assertEquals(2, loader.state);
      assertSame(second, loader.pending);
      // Running the second captured connect sets state to 0 and makes getService return a client
      // built from the loader's context and tag.
      connects.get(1).run();
      assertEquals(0, loader.state);
      ServiceClient client = loader.getService();
      assertEquals("ads", client.tag);
      assertSame(context, client.context);
      assertEquals(2, connects.size());
      // One report per attempt under code 6: the failure carries the exception text and false, and
      // the success carries empty text and true.
      assertEquals(
          Arrays.asList("6 java.lang.IllegalStateException: unbound false", "6  true"),
          reporter.reports);
    } finally {
      SharedExecutors.taskPool = pool;
    }
  }
}
