package maps.internal;

import android.os.IInterface;

/** Stand-in for the Google Maps client's Binder interface of a map click listener. */
public interface OnMapClickListener extends IInterface {
}
