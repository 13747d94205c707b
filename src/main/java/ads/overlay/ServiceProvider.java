/*
 * Factory whose kind selects which of five services get builds, from up to four providers whose
 * meaning changes with the kind. Kinds 0 and 1 build a RecordingService and a ConfiguredRunner
 * from all four providers. Kinds 2 and 3 use the shared default pool in place of the first
 * provider. Every other kind builds a ContextualWorker and ignores the second provider. Each call
 * creates a new instance.
 */
package ads.overlay;

import android.content.Context;
import android.view.ViewGroup;

import java.util.Objects;
import java.util.Set;

public final class ServiceProvider implements InstanceFactory {
  public final int kind;
  public final InstanceProvider first;
  public final InstanceProvider second;
  public final InstanceProvider third;
  public final InstanceProvider fourth;

  @Override
  public final Object get() {
    switch(kind) {
       case 0: {
        String text = ((TextValueFactory) first).provide();
        EventRecorder recorder = (EventRecorder) second.get();
        ListenerBundle listeners = ((ListenerBundleFactory) third).provide();
        RequestMonitor monitor = (RequestMonitor) fourth.get();
        return new RecordingService(text, recorder, listeners, monitor);
      }
       case 1: {
        ResultCache cache = (ResultCache) first.get();
        TaskRunner runner = (TaskRunner) second.get();
        Configuration configuration = ((ConfigurationFactory) third).provide();
        Options options = ((OptionsFactory) fourth).provide();
        // Options are passed before configuration even though configuration is fetched first, so
        // any edit must keep the constructor's parameter order.
        return new ConfiguredRunner(cache, runner, options, configuration);
      }
       case 2: {
        TaskExecutor executor = SharedExecutors.defaultPool;
        // A null default pool fails here with NullPointerException before any provider is
        // resolved.
        Objects.requireNonNull(executor);
        Session session = ((SessionFactory) second).provide();
        Settings settings = ((SettingsFactory) third).provide();
        Metrics metrics = ((MetricsFactory) fourth).provide();
        return new SessionWorker(executor, session, settings, metrics);
      }
       case 3: {
        TaskExecutor executor = SharedExecutors.defaultPool;
        Objects.requireNonNull(executor);
        ViewGroup container = ((ContainerFactory) second).provide();
        Context context = (Context) third.get();
        Set set = ((CollectionFactory) fourth).provide();
        return new ContainerBinder(executor, container, context, set);
      }
      // Any kind outside 0 to 3, such as 4 or -1, lands here.
      default: {
        Context context = ((ContextFactory) first).provide();
        TaskExecutor executor = SharedExecutors.defaultPool;
        Objects.requireNonNull(executor);
        Session session = ((SessionFactory) third).provide();
        Settings settings = ((SettingsFactory) fourth).provide();
        return new ContextualWorker(context, executor, session, settings);
      }
    }
  }

  public ServiceProvider(InstanceProvider first, InstanceProvider second, InstanceProvider third, InstanceProvider fourth, int kind) {
    this.kind = kind;
    this.first = first;
    this.second = second;
    this.third = third;
    this.fourth = fourth;
  }
}
