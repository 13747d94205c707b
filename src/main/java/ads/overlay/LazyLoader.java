/*
 * Hands out a ServiceClient from a single shared ServiceFuture and starts a background connect
 * when there is no future or the current one reports state -1. getService reads and writes pending
 * and state only while holding lock.
 */
package ads.overlay;

import android.content.Context;

public final class LazyLoader {
  public final Object lock;
  public final Context appContext;
  public final String tag;
  public final Settings settings;
  public final scheduling.Scheduler scheduler;
  public final TraceReporter traceReporter;

  public ServiceFuture pending;
  /**
   * Starts at 1; getService sets it to 2 whenever it starts a connect.
   */
  public int state;

  public LazyLoader(Context context, Settings settings, String tag, TraceReporter traceReporter) {
    this.lock = new Object();
    this.scheduler = ServiceDefaults.scheduler;
    this.state = 1;
    this.tag = tag;
    this.appContext = context.getApplicationContext();
    this.settings = settings;
    this.traceReporter = traceReporter;
  }

  public final ServiceClient getService() {
    synchronized(this.lock) {
      synchronized(this.lock) {
         // While state is 0 and a future exists, every call adds another DeferredTask(this, 7) to
         // that future, run on the direct executor.
         if (pending != null && state == 0) {
			pending.addCallbacks(new DeferredTask(this, 7), concurrent.DirectExecution.executor);
		}
      }
      
      // For example, the first call sees pending as null, sets state to 2 and returns the value of
      // the new future.
      if (pending == null || pending.getState() == -1) {
         state = 2;
         pending = connect();
         return pending.getValue();
      } else if (state == 0) {
         return pending.getValue();
      } else if (state == 1) {
         state = 2;
         connect();
         return pending.getValue();
      } else {
         return pending.getValue();
      }
    }
   }


  public final ServiceFuture connect() {
    // The span is begun before the work is queued, and the same span is handed to both the success
    // and the failure callback.
    TraceSpan span = Tracing.startSpan(this.appContext, 6);
    span.begin();
    ServiceFuture future = new ServiceFuture();
    SharedExecutors.taskPool.execute(new tasks.ConnectRunnable(this, future));
    ConnectSuccess success = new ConnectSuccess(this, future, span);
    callbacks.ConnectFailure error = new callbacks.ConnectFailure(this, future, span);
    future.addCallbacks(success, error);
    return future;
  }
}
