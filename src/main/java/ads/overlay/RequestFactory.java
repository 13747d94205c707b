/*
 * Assembles a new RequestComposer on each get from six providers. The context, job config and
 * endpoint come from provide on providers that must be a ContextFactory, a JobConfigFactory and an
 * EndpointFactory. The work queue, request monitor and status board come from plain get and are
 * cast to their types.
 */
package ads.overlay;

import android.content.Context;

public final class RequestFactory implements InstanceFactory {
  public final InstanceProvider contextProvider;
  public final InstanceProvider workQueueProvider;
  public final InstanceProvider requestMonitorProvider;
  public final InstanceProvider jobConfigProvider;
  public final InstanceProvider endpointProvider;
  public final InstanceProvider statusBoardProvider;

  @Override
  public final Object get() {
    // Dependencies resolve in constructor-argument order, and a provider of the wrong type throws
    // ClassCastException before any later provider is touched.
    Context context = ((ContextFactory) this.contextProvider).provide();
    WorkQueue queue = (WorkQueue) this.workQueueProvider.get();
    RequestMonitor monitor = (RequestMonitor) this.requestMonitorProvider.get();
    JobConfig jobConfig = ((JobConfigFactory) this.jobConfigProvider).provide();
    Endpoint endpoint = ((EndpointFactory) this.endpointProvider).provide();
    StatusBoard board = (StatusBoard) this.statusBoardProvider.get();
    return new RequestComposer(context, queue, monitor, jobConfig, endpoint, board);
  }

  public RequestFactory(InstanceProvider contextProvider, InstanceProvider workQueueProvider, InstanceProvider requestMonitorProvider, InstanceProvider jobConfigProvider, InstanceProvider endpointProvider, InstanceProvider statusBoardProvider) {
    this.contextProvider = contextProvider;
    this.workQueueProvider = workQueueProvider;
    this.requestMonitorProvider = requestMonitorProvider;
    this.jobConfigProvider = jobConfigProvider;
    this.endpointProvider = endpointProvider;
    this.statusBoardProvider = statusBoardProvider;
  }
}
