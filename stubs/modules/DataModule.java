// Stands in for the ad SDK's data module, handed to AdComponent by its caller, and its shared event timer.
package modules;

public class DataModule {
  public static final ads.overlay.GraphNode EVENT_TIMER = new ads.overlay.GraphNode();
}
