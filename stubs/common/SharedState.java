package common;

import maps.internal.CameraUpdateFactoryDelegate;

/** Stand-in for the Google Maps client's shared state: the camera update factory, set when the map is initialized. */
public final class SharedState {
    public static CameraUpdateFactoryDelegate cameraUpdateFactory;

    private SharedState() {
    }
}
