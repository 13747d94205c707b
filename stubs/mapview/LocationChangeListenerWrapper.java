package mapview;

import maps.internal.OnMyLocationChangeListenerStub;

/** Stand-in for the Google Maps client's my-location listener stub around the app's handler. */
public final class LocationChangeListenerWrapper extends OnMyLocationChangeListenerStub {
    public final MapController.LocationChangeListener listener;

    public LocationChangeListenerWrapper(MapController.LocationChangeListener listener) {
        this.listener = listener;
    }
}
