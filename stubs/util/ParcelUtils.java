// Stands in for the ad SDK's parcel helpers: fields written under a header, each as its id, its
// size and its value (null values are left out). Also the SDK's shared fixed-value factory.
package util;

import android.os.Bundle;
import android.os.Parcel;

public final class ParcelUtils {
  public static final ads.overlay.FixedValueFactory sharedFactory = new ads.overlay.FixedValueFactory();

  /** Starts a header or a field; returns where its value begins. */
  public static int beginHeader(Parcel p, int id) {
    p.writeInt(id);
    p.writeInt(0);
    return p.dataPosition();
  }

  /** Writes the size of what was written since begin into its slot. */
  public static void finishHeader(Parcel p, int begin) {
    int end = p.dataPosition();
    p.setDataPosition(begin - 4);
    p.writeInt(end - begin);
    p.setDataPosition(end);
  }

  public static void writeString(Parcel p, int id, String value) {
    if (value != null) {
      int begin = beginHeader(p, id);
      p.writeString(value);
      finishHeader(p, begin);
    }
  }

  public static void writeBundle(Parcel p, int id, Bundle value) {
    if (value != null) {
      int begin = beginHeader(p, id);
      p.writeBundle(value);
      finishHeader(p, begin);
    }
  }

  /** Reads a header; returns where its fields end. */
  public static int readHeader(Parcel p) {
    p.readInt();
    return p.readInt() + p.dataPosition();
  }
}
