// Stands in for the ad SDK's banner factory: a rendering module bound to its listener set.
package ads.overlay;

public class BannerFactory extends GraphNode {
  BannerFactory(Object renderingModule, Object listeners) {
    super(renderingModule, listeners);
  }
}
