// Stands in for the ad SDK's ad configuration module, handed to AdComponent by its caller.
package ads.overlay;

public class AdConfigModule {}
