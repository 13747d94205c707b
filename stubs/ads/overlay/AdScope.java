// Stands in for the ad SDK's ad scope, handed to AdComponent by its caller.
package ads.overlay;

public class AdScope {}
