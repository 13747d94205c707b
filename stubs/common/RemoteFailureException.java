package common;

import android.os.RemoteException;

/** Stand-in for the Google Maps client's unchecked wrapper of a RemoteException. */
public final class RemoteFailureException extends RuntimeException {
    public RemoteFailureException(RemoteException cause) {
        super(cause);
    }
}
