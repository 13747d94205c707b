package delegates;

import android.os.IInterface;

/** Stand-in for the Google Maps client's Binder interface of a map view delegate (only named). */
public interface MapDelegate extends IInterface {
}
