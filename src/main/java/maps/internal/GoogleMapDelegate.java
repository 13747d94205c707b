/*
 * Binder interface for driving a remote map. It clears the map, moves the camera with an
 * ObjectWrapper made by CameraUpdateFactoryDelegate, adds markers, reads UI settings and registers
 * click and my-location callbacks.
 */
package maps.internal;

import android.os.IInterface;
import android.os.RemoteException;

import delegates.MarkerDelegate;
import dynamic.ObjectWrapper;
import model.MarkerOptions;

public interface GoogleMapDelegate extends IInterface {
    void clear() throws RemoteException;

    UiSettingsDelegate getUiSettings() throws RemoteException;

    void moveCamera(ObjectWrapper cameraUpdate) throws RemoteException;

    MarkerDelegate addMarker(MarkerOptions markerOptions) throws RemoteException;

    void setOnMyLocationChangeListener(OnMyLocationChangeListener onMyLocationChangeListener) throws RemoteException;

    void setOnMapClickListener(OnMapClickListener onMapClickListener) throws RemoteException;

    void stopAnimation() throws RemoteException;
}
