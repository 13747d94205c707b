package mapview;

import maps.internal.OnMapReadyCallbackStub;

/** Stand-in for the Google Maps client's map-ready callback stub around the app's callback. */
public final class MapReadyCallbackWrapper extends OnMapReadyCallbackStub {
    public final Callback callback;

    public MapReadyCallbackWrapper(Callback callback) {
        this.callback = callback;
    }

    public interface Callback {
        void onMapReady(MapController map);
    }
}
