package maps.internal;

import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

import delegates.MarkerDelegate;
import delegates.ParcelHelper;
import dynamic.ObjectWrapper;
import model.MarkerOptions;
import proxies.BaseProxy;

/**
 * Stand-in for the Google Maps client's Binder proxy of the map; its transaction codes are the ones
 * the stand-in map service (com.google.android.gms.maps.MapService) answers.
 */
public final class GoogleMapDelegateProxy extends BaseProxy implements GoogleMapDelegate {
    public GoogleMapDelegateProxy(IBinder binder) {
        super(binder, "com.google.android.gms.maps.internal.IGoogleMapDelegate", 2);
    }

    @Override
    public void moveCamera(ObjectWrapper cameraUpdate) throws RemoteException {
        Parcel data = obtainRequest();
        ParcelHelper.writeBinder(data, cameraUpdate);
        transactVoid(1, data);
    }

    @Override
    public MarkerDelegate addMarker(MarkerOptions options) throws RemoteException {
        Parcel data = obtainRequest();
        ParcelHelper.writeParcelable(data, options);
        Parcel reply = transactWithReply(2, data);
        // Wraps even a null or same-process binder in a new proxy; the real client's asInterface
        // gives null or the local object instead.
        MarkerDelegate marker = new MarkerDelegate.Proxy(reply.readStrongBinder());
        reply.recycle();
        return marker;
    }

    @Override
    public void clear() throws RemoteException {
        transactVoid(3, obtainRequest());
    }

    @Override
    public UiSettingsDelegate getUiSettings() throws RemoteException {
        Parcel reply = transactWithReply(4, obtainRequest());
        // Same unconditional proxy wrapping as addMarker.
        UiSettingsDelegate settings = new UiSettingsProxy(reply.readStrongBinder());
        reply.recycle();
        return settings;
    }

    @Override
    public void setOnMapClickListener(OnMapClickListener listener) throws RemoteException {
        Parcel data = obtainRequest();
        ParcelHelper.writeBinder(data, listener);
        transactVoid(5, data);
    }

    @Override
    public void setOnMyLocationChangeListener(OnMyLocationChangeListener listener) throws RemoteException {
        Parcel data = obtainRequest();
        ParcelHelper.writeBinder(data, listener);
        transactVoid(6, data);
    }

    @Override
    public void stopAnimation() throws RemoteException {
        transactVoid(7, obtainRequest());
    }
}
