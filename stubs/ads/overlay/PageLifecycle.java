// Stands in for the ad SDK's page lifecycle, handed to AdComponent.createPageSession.
package ads.overlay;

public class PageLifecycle {}
