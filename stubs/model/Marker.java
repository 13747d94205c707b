package model;

import delegates.MarkerDelegate;

/** Stand-in for the Google Maps client's marker: a handle on its remote delegate. */
public final class Marker {
    public final MarkerDelegate delegate;

    public Marker(MarkerDelegate delegate) {
        this.delegate = delegate;
    }
}
