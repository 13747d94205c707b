// Stands in for the ad SDK's generated factory of that name, which AdComponent wires.
package factories;

public class RenderingAdapterFactory extends ads.overlay.GraphNode {
  public RenderingAdapterFactory(Object... in) {
    super(in);
  }
}
