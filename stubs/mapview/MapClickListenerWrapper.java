package mapview;

import maps.internal.OnMapClickListenerStub;

/** Stand-in for the Google Maps client's click listener stub around the app's handler. */
public final class MapClickListenerWrapper extends OnMapClickListenerStub {
    public final MapController.ClickListener listener;

    public MapClickListenerWrapper(MapController.ClickListener listener) {
        this.listener = listener;
    }
}
