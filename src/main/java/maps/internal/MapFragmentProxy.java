/*
 * Forwards fragment lifecycle calls to a remote map fragment by writing arguments into a request
 * Parcel from BaseProxy and sending it under a fixed transaction code. Calls with no result go
 * through transactVoid. onCreateView and onSaveInstanceState use transactWithReply because data
 * comes back. Each code picks the remote method, so changing a number calls a different method.
 */
package maps.internal;

import android.os.Bundle;
import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

import com.google.android.gms.maps.GoogleMapOptions;

import delegates.ParcelHelper;
import dynamic.ObjectWrapper;
import proxies.BaseProxy;
import replies.ReplyReader;

public final class MapFragmentProxy extends BaseProxy implements MapFragmentDelegate {
    @Override
    public final ObjectWrapper onCreateView(ObjectWrapper inflater, ObjectWrapper container, Bundle savedInstanceState) throws RemoteException {
        Parcel data = obtainRequest();
        // The argument order here is the wire order: two binder wrappers, then the Bundle.
        ParcelHelper.writeBinder(data, inflater);
        ParcelHelper.writeBinder(data, container);
        ParcelHelper.writeParcelable(data, savedInstanceState);
        // Code 4 returns the remote view as an ObjectWrapper, which ReplyReader reads from the
        // reply.
        return ReplyReader.readWrapper(transactWithReply(4, data));
    }

    @Override
    public final void onStart() throws RemoteException {
        transactVoid(15, obtainRequest());
    }

    @Override
    public final void onPause() throws RemoteException {
        transactVoid(6, obtainRequest());
    }

    @Override
    public final void onResume() throws RemoteException {
        transactVoid(5, obtainRequest());
    }

    @Override
    public final void onStop() throws RemoteException {
        transactVoid(16, obtainRequest());
    }

    public MapFragmentProxy(IBinder iBinder) {
        super(iBinder, "com.google.android.gms.maps.internal.IMapFragmentDelegate", 2);
    }

    @Override
    public final void getMapAsync(OnMapReadyCallback onMapReadyCallback) throws RemoteException {
        Parcel data = obtainRequest();
        // The callback is sent as a binder so the remote side can call back into it once the map
        // exists.
        ParcelHelper.writeBinder(data, onMapReadyCallback);
        transactVoid(12, data);
    }

    @Override
    public final void onInflate(ObjectWrapper objectWrapper, GoogleMapOptions googleMapOptions, Bundle bundle) throws RemoteException {
        Parcel data = obtainRequest();
        ParcelHelper.writeBinder(data, objectWrapper);
        ParcelHelper.writeParcelable(data, googleMapOptions);
        ParcelHelper.writeParcelable(data, bundle);
        transactVoid(2, data);
    }

    @Override
    public final void onDestroyView() throws RemoteException {
        transactVoid(7, obtainRequest());
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) throws RemoteException {
        Parcel data = obtainRequest();
        ParcelHelper.writeParcelable(data, savedInstanceState);
        transactVoid(3, data);
    }

    @Override
    public final void onDestroy() throws RemoteException {
        transactVoid(8, obtainRequest());
    }

    @Override
    public final void onLowMemory() throws RemoteException {
        transactVoid(9, obtainRequest());
    }

    @Override
    public final void onSaveInstanceState(Bundle outState) throws RemoteException {
        Parcel data = obtainRequest();
        ParcelHelper.writeParcelable(data, outState);
        Parcel reply = transactWithReply(10, data);
        // The reply starts with a presence flag. A 0 means no bundle came back and outState is
        // left unchanged. Any other value means the returned contents are read into the caller's
        // outState.
        if (reply.readInt() != 0) {
            outState.readFromParcel(reply);
        }
        // The reply is not handed on anywhere else, so it is recycled here once it has been read.
        reply.recycle();
    }
}
