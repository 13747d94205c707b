package maps.internal;

import android.os.IInterface;

/** Stand-in for the Google Maps client's Binder interface of the map-ready callback. */
public interface OnMapReadyCallback extends IInterface {
}
