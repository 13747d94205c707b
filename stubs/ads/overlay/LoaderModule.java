// Stands in for the ad SDK's loader module, handed to AdComponent by its caller.
package ads.overlay;

public class LoaderModule {}
