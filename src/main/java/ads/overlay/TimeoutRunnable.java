/*
 * Timeout task for an adapter request. Under the lock, if the future is not yet done, it records a
 * failed timeout status, logs and traces it, and completes the future with false.
 */
package ads.overlay;

import android.os.SystemClock;

import java.util.Objects;

public final class TimeoutRunnable implements Runnable {
  public final AdapterTracker tracker;
  public final Object lock;
  public final ResultFuture future;
  public final String requestId;
  public final long startTime;
  public final TraceSpan span;

  @Override
  public final void run() {
    Objects.requireNonNull(tracker);
    synchronized (lock) {
      // The isDone check and the completion both happen under one lock, so any code that completes
      // the future while holding that same lock cannot run between them.
      if (!future.isDone()) {
        Objects.requireNonNull(runtime.Services.instance.clock); 
        // Milliseconds since startTime, so a start of 1000 and a current time of 6500 give 5500;
        // the int cast wraps once the gap passes about 24.8 days.
        int elapsed = (int) (SystemClock.elapsedRealtime() - startTime);
        tracker.recordStatus(requestId, false, "Timeout.", elapsed);
        tracker.eventLog.log(requestId, "timeout");
        tracker.statusSink.record(requestId, "timeout");
        span.setStatus("Timeout");
        span.setSuccess(false);    tracker.traceReporter.report(span.build());
        future.complete(Boolean.FALSE);
      }
    }
  }

  public TimeoutRunnable(AdapterTracker tracker, Object lock, ResultFuture future, String requestId, long startTime, TraceSpan span) {
    this.tracker = tracker;
    this.lock = lock;
    this.future = future;
    this.requestId = requestId;
    this.startTime = startTime;
    this.span = span;
  }
}
