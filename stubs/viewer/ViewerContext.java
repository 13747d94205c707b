// Stands in for the ad SDK's viewer context, handed to AdComponent by its caller.
package viewer;

public class ViewerContext {}
