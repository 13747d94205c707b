/*
 * Sends onUiSettingsChanged to the remote UI settings object as transaction 3 through BaseProxy.
 */
package maps.internal;

import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

import proxies.BaseProxy;

public final class UiSettingsProxy extends BaseProxy implements UiSettingsDelegate {
    @Override
    public final void onUiSettingsChanged() throws RemoteException {
        Parcel data = obtainRequest();
        // A constant int 1 is written as the only argument, since the method has no input of its
        // own to pass.
        data.writeInt(1);
        transactVoid(3, data);
    }

    public UiSettingsProxy(IBinder binder) {
        super(binder, "com.google.android.gms.maps.internal.IUiSettingsDelegate", 2);
    }
}
