// Stands in for the ad SDK's ad-load module, handed to AdComponent by its caller.
package ads.overlay;

public class AdLoadModule {}
