// Stands in for the ad SDK's mediation adapter whose events OverlayListenerAdapter forwards.
package adapters;

public class MediationAdapter {}
