/*
 * Parcelable pair of a name and a Bundle, written as a header-framed record with field ids 1 and
 * 2, which CREATOR must read back the same way.
 */
package ads.overlay;

import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

public final class BundleParcel extends parcel.BaseParcelable {
  public static final Parcelable.Creator<BundleParcel> CREATOR = new BundleParcelCreator();
  public final String name;
  public final Bundle extras;

  public BundleParcel(String name, Bundle extras) {
    this.name = name;
    this.extras = extras;
  }

  @Override
  public final void writeToParcel(Parcel out, int flags) {
    int header = util.ParcelUtils.beginHeader(out, 20293);
    util.ParcelUtils.writeString(out, 1, this.name);
    util.ParcelUtils.writeBundle(out, 2, this.extras);
    // Must receive the position that beginHeader returned, and only after every field has been
    // written.
    util.ParcelUtils.finishHeader(out, header);
  }
}
