/*
 * Binder interface with a single call that tells the remote map its UI settings changed.
 */
package maps.internal;

import android.os.IInterface;
import android.os.RemoteException;

public interface UiSettingsDelegate extends IInterface {
    void onUiSettingsChanged() throws RemoteException;
}
