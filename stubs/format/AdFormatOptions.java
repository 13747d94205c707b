// Stands in for the ad SDK's ad format options, handed to AdComponent.createAdSession.
package format;

public class AdFormatOptions {}
