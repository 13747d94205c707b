// Stands in for the ad SDK's optional UI module, handed to AdComponent by its caller.
package ads.overlay;

public class UiModule {}
