// Stands in for the ad SDK's ad request factory: the top of an ad scope's request graph, built from its inputs.
package ads.overlay;

public class AdRequestFactory extends GraphNode {
  AdRequestFactory(Object... in) {
    super(in);
  }
}
