// Stands in for the ad SDK's shared request-timer and IO-handler factories.
package config;

import ads.overlay.GraphNode;

public final class ConfigFactories {
  public static final GraphNode REQUEST_TIMER = new GraphNode(), IO_HANDLER = new GraphNode();
}
