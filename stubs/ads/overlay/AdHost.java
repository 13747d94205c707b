// Stands in for the ad SDK's ad host, handed to AdComponent's session calls.
package ads.overlay;

public class AdHost {}
