// Stands in for the ad SDK's shared fixed-value factory (util.ParcelUtils.sharedFactory).
package ads.overlay;

public class FixedValueFactory extends GraphNode {}
