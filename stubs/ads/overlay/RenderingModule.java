// Stands in for the ad SDK's rendering module, handed to AdComponent by its caller.
package ads.overlay;

public class RenderingModule {}
