/*
 * Client-side binder proxy that packs a camera-update request into a Parcel and turns the reply
 * into an ObjectWrapper.
 */
package maps.internal;

import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

import com.google.android.gms.maps.model.LatLng;

import delegates.ParcelHelper;
import dynamic.ObjectWrapper;
import proxies.BaseProxy;
import replies.ReplyReader;

public final class CameraUpdateFactoryProxy extends BaseProxy implements CameraUpdateFactoryDelegate {
    @Override
    public final ObjectWrapper newLatLngZoom(LatLng latLng) throws RemoteException {
        Parcel data = obtainRequest();
        ParcelHelper.writeParcelable(data, latLng);
        // The zoom is not a parameter, so every call sends 16.0f right after the position.
        data.writeFloat(16.0f);
        // Transaction code 9 selects the remote method, and ReplyReader extracts the wrapper from
        // the reply parcel.
        return ReplyReader.readWrapper(transactWithReply(9, data));
    }

    public CameraUpdateFactoryProxy(IBinder binder) {
        super(binder, "com.google.android.gms.maps.internal.ICameraUpdateFactoryDelegate", 2);
    }
}
