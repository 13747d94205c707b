// Stands in for the ad SDK's set-binding builder: it collects element and collection providers in order.
package collect;

import java.util.ArrayList;
import java.util.List;

public final class SetProviderBuilder {
  private final List<Object> elements;
  private final List<Object> collections;

  public SetProviderBuilder(int elements, int collections) {
    this.elements = new ArrayList<>(elements);
    this.collections = new ArrayList<>(collections);
  }

  public void addProvider(Object provider) {
    elements.add(provider);
  }

  public void addCollectionProvider(Object provider) {
    collections.add(provider);
  }

  public ads.overlay.SetProvider build() {
    return new ads.overlay.SetProvider(elements, collections);
  }
}
