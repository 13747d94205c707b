package z3;

/**
 * Stands in for Google Mobile Ads' NativeAd, and (c_2) its OnNativeAdLoadedListener. Its headline
 * is the ad unit it was loaded for.
 */
public final class b_2 {
  private final String adUnitId;

  /**
   * Real NativeAd is abstract and built by the SDK.
   */
  public b_2(String adUnitId) {
    this.adUnitId = adUnitId;
  }

  public String getHeadline() {
    return adUnitId;
  }

  public interface c_2 {
    void a(b_2 ad);
  }
}
