// Stands in for a small library helper: C is a compare-and-set through a field updater.
package androidx.activity;

import java.util.concurrent.atomic.AtomicReferenceFieldUpdater;

public final class l_2 {
  public static <T, V> boolean C(AtomicReferenceFieldUpdater<T, V> updater, T target, V expect, V update) {
    return updater.compareAndSet(target, expect, update);
  }
}
