// Stands in for the ad SDK's provider plumbing (providers, scoping, map, set and list bindings,
// shared factories) and the graph types AdComponent extends and hands out.
package ads.overlay;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;

interface InstanceProvider {
  Object get();

  static ObjectFactory of(Object value) {
    return new ObjectFactory<>(Objects.requireNonNull(value));
  }

  static ObjectFactory ofNullable(Object value) {
    return new ObjectFactory<>(value);
  }
}

interface ObjectProvider extends InstanceProvider {}

interface InstanceFactory extends InstanceProvider {}

/** Provides one given instance; its subclasses name what they provide. */
class ObjectFactory<T> implements ObjectProvider, InstanceFactory {
  final T value;

  ObjectFactory(T value) {
    this.value = value;
  }

  T provide() {
    return value;
  }

  @Override
  public T get() {
    return value;
  }
}

/** Asks its provider once, on the first get(), and keeps that value. */
class LazyValue implements ObjectProvider {
  private InstanceProvider provider;
  private Object value;

  LazyValue(InstanceProvider provider) {
    this.provider = provider;
  }

  @Override
  public synchronized Object get() {
    if (provider != null) {
      value = provider.get();
      provider = null;
    }
    return value;
  }
}

final class ScopedProviders {
  static ObjectProvider scoped(InstanceProvider provider) {
    return new LazyValue(provider);
  }
}

final class LazyProviders {
  static ObjectProvider lazy(InstanceProvider provider) {
    return new LazyValue(provider);
  }
}

final class Memoizer {
  static LazyValue lazy(InstanceProvider provider) {
    return new LazyValue(provider);
  }
}

/** Holds its name-to-provider map as given. */
final class MapProvider {
  final Map map;

  MapProvider(Map map) {
    this.map = map;
  }
}

final class MapProviderBuilder {
  private final Map<String, Object> map;

  MapProviderBuilder(int size) {
    map = new LinkedHashMap<>(size);
  }

  void put(String key, Object provider) {
    map.put(key, provider);
  }

  MapProvider build() {
    return new MapProvider(map);
  }
}

final class ListProvider {
  final List<Object> providers;

  ListProvider(List<Object> providers) {
    this.providers = providers;
  }

  static ListProviderBuilder builder() {
    return new ListProviderBuilder();
  }
}

final class ListProviderBuilder {
  private final List<Object> providers = new ArrayList<>();

  void add(Object provider) {
    providers.add(provider);
  }

  ListProvider build() {
    return new ListProvider(providers);
  }
}

enum PipelineStage { SIGNALS, RENDERER }

final class SharedFactories {
  static final GraphNode DISPLAY_METRICS = new GraphNode(), EVENT_SOURCE = new GraphNode();
}

final class CoreFactories {
  static final HandlerFactory BACKGROUND_HANDLER = new HandlerFactory();
  static final GraphNode SCHEDULER = new GraphNode();
}

final class CommonFactories {
  static final ExecutorServiceFactory MAIN_EXECUTOR = new ExecutorServiceFactory();
  static final GraphNode SIGNAL_SOURCE = new GraphNode(), CLICK_SOURCE = new GraphNode(),
      RENDER_POLICY = new GraphNode();
}

abstract class BaseAdComponent {
  abstract AdRequestFactory getAdRequestFactory();

  abstract BannerFactory getBannerFactory();

  abstract AdSessionComponent createAdSession(
      session.SessionContext sessionContext, AdHost adHost, format.AdFormatOptions formatOptions);

  abstract AdSessionComponent createPageSession(
      session.SessionContext sessionContext, AdHost adHost, PageLifecycle pageLifecycle);
}

final class AdSessionComponentImpl extends GraphNode implements AdSessionComponent {
  AdSessionComponentImpl(Object... in) {
    super(in);
  }
}

final class PageSessionComponentImpl extends GraphNode implements AdSessionComponent {
  PageSessionComponentImpl(Object... in) {
    super(in);
  }
}

final class AdRequestFactoryCreator extends GraphNode {
  AdRequestFactoryCreator(Object... in) {
    super(in);
  }

  @Override
  public Object get() {
    return new AdRequestFactory(in.toArray());
  }
}

/** Kind 1 binds a rendering module to its listener set into a banner factory. */
final class ListenerBindingFactory extends GraphNode {
  ListenerBindingFactory(Object... in) {
    super(in);
  }

  @Override
  public Object get() {
    return in.get(2).equals(1) ? new BannerFactory(in.get(0), in.get(1)) : super.get();
  }
}
