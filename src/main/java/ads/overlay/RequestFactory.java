package ads.overlay;

import android.content.Context;

/**
 * Builds a RequestComposer from six providers; the context, job config and endpoint slots must be
 * their specific factory types, or get() throws ClassCastException.
 */
public final class RequestFactory implements InstanceFactory {
  public final InstanceProvider contextProvider;
  public final InstanceProvider waProvider;
  public final InstanceProvider bqProvider;
  public final InstanceProvider jaProvider;
  public final InstanceProvider eaProvider;
  public final InstanceProvider nwProvider;

  @Override
  public final Object get() {
    Context context = ((ContextFactory) this.contextProvider).provide();
    WorkQueue queue = (WorkQueue) this.waProvider.get();
    RequestMonitor monitor = (RequestMonitor) this.bqProvider.get();
    JobConfig jobConfig = ((JobConfigFactory) this.jaProvider).provide();
    Endpoint endpoint = ((EndpointFactory) this.eaProvider).provide();
    StatusBoard board = (StatusBoard) this.nwProvider.get();
    // Each get() asks every provider again and returns a new composer.
    return new RequestComposer(context, queue, monitor, jobConfig, endpoint, board);
  }

  public RequestFactory(InstanceProvider contextp, InstanceProvider wap, InstanceProvider bqp, InstanceProvider jap, InstanceProvider eap, InstanceProvider nwp) {
    this.contextProvider = contextp;
    this.waProvider = wap;
    this.bqProvider = bqp;
    this.jaProvider = jap;
    this.eaProvider = eap;
    this.nwProvider = nwp;
  }
}
