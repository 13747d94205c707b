// Stands in for the ad SDK's generated factory of that name, which AdComponent wires.
package factories;

public class ModuleFactory extends ads.overlay.GraphNode {
  public ModuleFactory(Object... in) {
    super(in);
  }
}
