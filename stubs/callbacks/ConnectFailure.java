// Stands in for the ad SDK's connect-failure callback: it marks LazyLoader not started and reports the trace.
package callbacks;

import ads.overlay.LazyLoader;
import ads.overlay.ServiceFuture;
import ads.overlay.TraceSpan;

public final class ConnectFailure {
  private final LazyLoader loader;
  private final TraceSpan span;

  public ConnectFailure(LazyLoader loader, ServiceFuture future, TraceSpan span) {
    this.loader = loader;
    this.span = span;
  }

  public void onFailure(Throwable error) {
    synchronized (loader.lock) {
      loader.state = 1;
    }
    span.setStatus(String.valueOf(error));
    span.setSuccess(false);
    loader.traceReporter.report(span.build());
  }
}
