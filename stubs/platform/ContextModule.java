// Stands in for the ad SDK's context module, handed to AdComponent by its caller.
package platform;

public class ContextModule {}
