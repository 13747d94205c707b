// Stands in for the ad SDK's optional request module, handed to AdComponent by its caller.
package ads.overlay;

public class RequestModule {}
