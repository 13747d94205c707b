package maps.internal;

import android.os.IInterface;

/** Stand-in for the Google Maps client's Binder interface of a my-location change listener. */
public interface OnMyLocationChangeListener extends IInterface {
}
