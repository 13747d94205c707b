// Stands in for the ad SDK's generated factory of that name, which AdComponent wires.
package factories;

public class ListenerFactory extends ads.overlay.GraphNode {
  public ListenerFactory(Object... in) {
    super(in);
  }
}
