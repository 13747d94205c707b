// Stands in for the ad SDK's worker plumbing that ModelProvider, ServiceProvider, RequestFactory
// and LazyLoader take: the shared executors, the value factories and the values they provide.
package ads.overlay;

import android.content.Context;
import android.view.ViewGroup;

import java.util.Set;
import java.util.concurrent.Executor;
import java.util.concurrent.ForkJoinPool;

class TaskExecutor implements Executor {
  private final Executor executor;

  TaskExecutor(Executor executor) {
    this.executor = executor;
  }

  @Override
  public void execute(Runnable task) {
    executor.execute(task);
  }
}

final class SharedExecutors {
  static TaskExecutor taskPool = new TaskExecutor(ForkJoinPool.commonPool());
  static final TaskExecutor lightPool = new TaskExecutor(ForkJoinPool.commonPool());
  static final TaskExecutor defaultPool = new TaskExecutor(ForkJoinPool.commonPool());
}

class TextValueFactory extends ObjectFactory<String> { TextValueFactory(String value) { super(value); } }
class ListenerBundleFactory extends ObjectFactory<ListenerBundle> { ListenerBundleFactory(ListenerBundle value) { super(value); } }
class ConfigurationFactory extends ObjectFactory<Configuration> { ConfigurationFactory(Configuration value) { super(value); } }
class OptionsFactory extends ObjectFactory<Options> { OptionsFactory(Options value) { super(value); } }
class SessionFactory extends ObjectFactory<Session> { SessionFactory(Session value) { super(value); } }
class SettingsFactory extends ObjectFactory<Settings> { SettingsFactory(Settings value) { super(value); } }
class MetricsFactory extends ObjectFactory<Metrics> { MetricsFactory(Metrics value) { super(value); } }
class ContainerFactory extends ObjectFactory<ViewGroup> { ContainerFactory(ViewGroup value) { super(value); } }
class CollectionFactory extends ObjectFactory<Set> { CollectionFactory(Set value) { super(value); } }
class ContextFactory extends ObjectFactory<Context> { ContextFactory(Context value) { super(value); } }
class JobConfigFactory extends ObjectFactory<JobConfig> { JobConfigFactory(JobConfig value) { super(value); } }
class EndpointFactory extends ObjectFactory<Endpoint> { EndpointFactory(Endpoint value) { super(value); } }
class KeyedValueFactory extends ObjectFactory<KeyedValue> { KeyedValueFactory(KeyedValue value) { super(value); } }

class EventRecorder {}
class ListenerBundle {}
class RequestMonitor {}
class ResultCache {}
class TaskRunner {}
class Configuration {}
class Options {}
class Session {}
class Settings {}
class Metrics {}
class WorkQueue {}
class StatusBoard {}
class JobConfig {}
class Endpoint {}
class KeyedValue {}
