/*
 * Receives the map-ready transaction and rebuilds a GoogleMapDelegate from the incoming binder. It
 * then passes that delegate, wrapped in a MapController, to the callback held by
 * MapReadyCallbackWrapper.
 */
package maps.internal;

import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;

import delegates.ParcelHelper;
import mapview.MapController;
import mapview.MapReadyCallbackWrapper;
import stubs.BaseStub;

public abstract class OnMapReadyCallbackStub extends BaseStub implements OnMapReadyCallback {
    public OnMapReadyCallbackStub() {
        super("com.google.android.gms.maps.internal.IOnMapReadyCallback", 1);
    }

    @Override
    public final boolean dispatchTransaction(int code, Parcel data, Parcel reply, int flags) {
        if (code != 1) {
            return false;
        }
        IBinder binder = data.readStrongBinder();
        // A null binder leaves the delegate null, and a MapController is still built around it and
        // delivered.
        GoogleMapDelegate googleMapDelegate = null;
        if (binder != null) {
            // queryLocalInterface returns the object itself when the map lives in this process.
            // Otherwise a GoogleMapDelegateProxy is built to forward calls over the binder.
            IInterface localInterface = binder.queryLocalInterface("com.google.android.gms.maps.internal.IGoogleMapDelegate");
            if (localInterface instanceof GoogleMapDelegate) {
                googleMapDelegate = (GoogleMapDelegate) localInterface;
            } else {
                googleMapDelegate = new GoogleMapDelegateProxy(binder);
            }
        }
        ParcelHelper.checkDataConsumed(data);
        ((MapReadyCallbackWrapper) this).callback.onMapReady(new MapController(googleMapDelegate));
        reply.writeNoException();
        return true;
    }
}
