// Stands in for the ad SDK's connection plumbing that LazyLoader uses: its defaults, tracing, and
// the callbacks and follow-up task of a connect.
package ads.overlay;

import android.content.Context;

final class ServiceDefaults {
  static final scheduling.Scheduler scheduler = new scheduling.Scheduler();
}

final class Tracing {
  static final DefaultValueFactory valueFactory = new DefaultValueFactory();

  static TraceSpan startSpan(Context context, int kind) {
    return new TraceSpan(kind);
  }
}

/** Marks the loader connected and reports the connect's trace. */
final class ConnectSuccess {
  private final LazyLoader loader;
  private final TraceSpan span;

  ConnectSuccess(LazyLoader loader, ServiceFuture future, TraceSpan span) {
    this.loader = loader;
    this.span = span;
  }

  void onSuccess(ServiceClient client) {
    synchronized (loader.lock) {
      loader.state = 0;
    }
    span.setSuccess(true);
    loader.traceReporter.report(span.build());
  }
}

/** A follow-up of a connected loader; the work of each kind is the SDK's own and is not rebuilt. */
final class DeferredTask implements Runnable {
  final LazyLoader loader;
  final int kind;

  DeferredTask(LazyLoader loader, int kind) {
    this.loader = loader;
    this.kind = kind;
  }

  @Override
  public void run() {}
}
