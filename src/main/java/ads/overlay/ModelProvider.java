/*
 * Builds a new LazyWorker on every get. Each worker combines the light and default shared
 * executors, a KeyedValue taken from keyedValueProvider at that moment, and a lazy handle on
 * memoizedProvider.
 */
package ads.overlay;

import java.util.Objects;

public final class ModelProvider implements InstanceFactory {
  public final InstanceProvider first;
  public final InstanceProvider second;
  public final InstanceProvider keyedValueProvider;
  public final InstanceProvider memoizedProvider;

  @Override
  public final LazyWorker get() {
    TaskExecutor lightExecutor = SharedExecutors.lightPool;
    // Fails fast with NullPointerException if either shared pool has not been set.
    Objects.requireNonNull(lightExecutor);
    TaskExecutor defaultExecutor = SharedExecutors.defaultPool;
    Objects.requireNonNull(defaultExecutor);
    // keyedValueProvider must be a KeyedValueFactory, or this cast throws ClassCastException.
    KeyedValue value = ((KeyedValueFactory) this.keyedValueProvider).provide();
    // The memoized provider is resolved on first use, not here.
    LazyValue lazy = Memoizer.lazy(this.memoizedProvider);
    return new LazyWorker(lightExecutor, defaultExecutor, value, lazy);
  }

  public ModelProvider(InstanceProvider keyedValueProvider, InstanceProvider memoizedProvider) {
    this.first = util.ParcelUtils.sharedFactory;
    this.second = Tracing.valueFactory;
    this.keyedValueProvider = keyedValueProvider;
    this.memoizedProvider = memoizedProvider;
  }
}
