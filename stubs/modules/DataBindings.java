// Stands in for the ad SDK's shared data factories that AdComponent scopes.
package modules;

import ads.overlay.GraphNode;

public final class DataBindings {
  public static final GraphNode REQUEST_ID = new GraphNode(), RENDERER = new GraphNode();
}
