/*
 * Binder interface for requesting a camera update that centres on a LatLng, returned as an
 * ObjectWrapper.
 */
package maps.internal;

import android.os.IInterface;
import android.os.RemoteException;

import com.google.android.gms.maps.model.LatLng;

import dynamic.ObjectWrapper;

public interface CameraUpdateFactoryDelegate extends IInterface {
    ObjectWrapper newLatLngZoom(LatLng latLng) throws RemoteException;
}
