package mapview;

import android.os.RemoteException;

import common.RemoteFailureException;
import maps.internal.GoogleMapDelegate;
import maps.internal.UiSettingsDelegate;
import model.Marker;
import model.MarkerOptions;

/** Stand-in for the Google Maps client's map object: calls on the map delegate, remote failures unchecked. */
public final class MapController {
    public final GoogleMapDelegate delegate;

    public MapController(GoogleMapDelegate delegate) {
        this.delegate = delegate;
    }

    public Marker addMarker(MarkerOptions options) {
        try {
            return new Marker(delegate.addMarker(options));
        } catch (RemoteException e) {
            throw new RemoteFailureException(e);
        }
    }

    public UiSettingsDelegate getUiSettings() {
        try {
            return delegate.getUiSettings();
        } catch (RemoteException e) {
            throw new RemoteFailureException(e);
        }
    }

    public void setOnMapClickListener(ClickListener listener) {
        try {
            // Wraps even null; the real map passes null to clear the listener.
            delegate.setOnMapClickListener(new MapClickListenerWrapper(listener));
        } catch (RemoteException e) {
            throw new RemoteFailureException(e);
        }
    }

    public void setOnMyLocationChangeListener(LocationChangeListener listener) {
        try {
            // Same for null.
            delegate.setOnMyLocationChangeListener(new LocationChangeListenerWrapper(listener));
        } catch (RemoteException e) {
            throw new RemoteFailureException(e);
        }
    }

    /** The app's click handler; the listener stub in maps.internal does its work, so no method is named. */
    public interface ClickListener {
    }

    /** The app's location handler; the listener stub in maps.internal does its work, so no method is named. */
    public interface LocationChangeListener {
    }
}
