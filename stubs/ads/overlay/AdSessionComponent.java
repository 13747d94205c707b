// Stands in for the ad SDK's session graph that AdComponent's session calls build.
package ads.overlay;

public interface AdSessionComponent {}
