// Stands in for the ad SDK's client of a connected service.
package ads.overlay;

import android.content.Context;

public final class ServiceClient {
  public final Context context;
  public final String tag;

  public ServiceClient(Context context, String tag) {
    this.context = context;
    this.tag = tag;
  }
}
