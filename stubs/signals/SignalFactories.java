// Stands in for the ad SDK's shared signal and tracker factories that AdComponent scopes.
package signals;

import ads.overlay.GraphNode;

public final class SignalFactories {
  public static final GraphNode SIGNALS = new GraphNode(), TRACKER = new GraphNode();
}
