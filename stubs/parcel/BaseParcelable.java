// Stands in for the ad SDK's parcelable base class.
package parcel;

import android.os.Parcelable;

public abstract class BaseParcelable implements Parcelable {
  @Override
  public int describeContents() {
    return 0;
  }
}
