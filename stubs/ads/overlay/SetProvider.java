// Stands in for the ad SDK's set binding: providers of single elements and providers of whole
// collections, held in the order given.
package ads.overlay;

import java.util.List;

public final class SetProvider {
  public final List elements;
  public final List collections;

  public SetProvider(List elements, List collections) {
    this.elements = elements;
    this.collections = collections;
  }

  static collect.SetProviderBuilder builder(int elements, int collections) {
    return new collect.SetProviderBuilder(elements, collections);
  }
}
