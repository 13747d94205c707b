package delegates;

import android.os.IBinder;
import android.os.IInterface;
import android.os.RemoteException;

import proxies.BaseProxy;

/** Stand-in for the Google Maps client's Binder interface of a marker, with its proxy. */
public interface MarkerDelegate extends IInterface {
    void remove() throws RemoteException;

    final class Proxy extends BaseProxy implements MarkerDelegate {
        public Proxy(IBinder binder) {
            super(binder, "com.google.android.gms.maps.internal.IMarkerDelegate", 2);
        }

        @Override
        public void remove() throws RemoteException {
            transactVoid(1, obtainRequest());
        }
    }
}
