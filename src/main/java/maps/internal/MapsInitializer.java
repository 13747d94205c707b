/*
 * Binder interface for the remote maps entry point. It hands out the camera-update factory, the
 * map fragment and map delegates, and reports a version, while prepare and initialize take an
 * ObjectWrapper.
 */
package maps.internal;

import android.os.IInterface;
import android.os.RemoteException;

import delegates.MapDelegate;
import dynamic.ObjectWrapper;

public interface MapsInitializer extends IInterface {
    void prepare(ObjectWrapper objectWrapper) throws RemoteException;

    CameraUpdateFactoryDelegate getCameraUpdateFactoryDelegate() throws RemoteException;

    MapFragmentDelegate getMapFragmentDelegate(ObjectWrapper objectWrapper) throws RemoteException;

    MapDelegate getMapDelegate() throws RemoteException;

    int getVersion() throws RemoteException;

    void initialize(ObjectWrapper objectWrapper, int i) throws RemoteException;
}
