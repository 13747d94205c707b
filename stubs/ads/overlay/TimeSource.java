// Stands in for the ad SDK's time source (com.onesignal.m0_2.E, runtime.Services.clock).
package ads.overlay;

public class TimeSource {}
