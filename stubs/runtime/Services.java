// Stands in for the ad SDK's runtime services, of which TimeoutRunnable reads the clock.
package runtime;

public final class Services {
  public static final Services instance = new Services();
  public final ads.overlay.TimeSource clock = new ads.overlay.TimeSource();
}
