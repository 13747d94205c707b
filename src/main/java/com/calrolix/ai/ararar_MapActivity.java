/*
 * Hosts a map in a container view through the maps.internal proxies and waits for it to be ready
 * before installing the click and location listeners. Every proxy call can throw RemoteException,
 * which is rethrown unchecked as RemoteFailureException. onPositionChosen returns the place
 * already stored in AnalysisData to the form with RESULT_OK and closes the screen.
 */
package com.calrolix.ai;

import android.content.Intent;
import android.os.Bundle;
import android.os.RemoteException;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.app.AppCompatActivity;

import com.google.android.gms.maps.MapService;

import analysis.AnalysisData;
import common.RemoteFailureException;
import common.SharedState;
import dynamic.ObjectUnwrapper;
import dynamic.ObjectWrapper;
import maps.internal.CameraUpdateFactoryProxy;
import maps.internal.MapFragmentDelegate;
import maps.internal.MapFragmentProxy;
import mapview.MapController;
import mapview.MapReadyCallbackWrapper;
import model.Marker;

/**
 * Picks the birth place on a map: a tap, or the first location fix, puts the "Current Position"
 * marker and returns the place to the form (the listener stubs in maps.internal do that work).
 */
public class ararar_MapActivity extends AppCompatActivity {
    public Marker currentMarker;
    public MapController googleMap;
    public View loadingView;
    /**
     * Starts TRUE, before any location fix has been handled.
     */
    public Boolean awaitingLocation = Boolean.TRUE;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.ararar_activity_map);
        loadingView = findViewById(R.id.map_loading);
        ViewGroup container = findViewById(R.id.map_container);
        try {
            // The map service's binders (a stand-in here) reached through the maps.internal proxies.
            SharedState.cameraUpdateFactory = new CameraUpdateFactoryProxy(MapService.cameraUpdateFactory());
            MapFragmentDelegate mapFragment = new MapFragmentProxy(MapService.newMapFragment());
            // onCreateView takes the wrapped inflater and container and returns a wrapped object,
            // which is unwrapped and cast to View; anything else would make the cast throw.
            container.addView((View) ObjectUnwrapper.unwrap(mapFragment.onCreateView(
                    new ObjectWrapper.Stub(getLayoutInflater()), new ObjectWrapper.Stub(container), savedInstanceState)));
            // The map arrives asynchronously; googleMap stays null until onMapReady runs.
            mapFragment.getMapAsync(new MapReadyCallbackWrapper(this::onMapReady));
        } catch (RemoteException e) {
            // Rethrown unchecked so onCreate can't go on with a half-built map.
            throw new RemoteFailureException(e);
        }
    }

    private void onMapReady(MapController map) {
        googleMap = map;
        try {
            map.getUiSettings().onUiSettingsChanged();
        } catch (RemoteException e) {
            throw new RemoteFailureException(e);
        }
        // The listeners are installed only once the map is ready, so no tap or fix is handled
        // before then.
        map.setOnMapClickListener(new MapClickHandler(this));
        map.setOnMyLocationChangeListener(new LocationHandler(this));
    }

    /** Returns the chosen place (already in AnalysisData) to the form. */
    public static void onPositionChosen(ararar_MapActivity activity) {
        // The extras repeat what AnalysisData already holds; the form reads AnalysisData, not
        // these extras.
        activity.setResult(RESULT_OK, new Intent()
                .putExtra("latitude", AnalysisData.latitude)
                .putExtra("longitude", AnalysisData.longitude));
        // Closing returns to the form, which gets this result under its PICK_PLACE request code.
        activity.finish();
    }

    public static final class MapClickHandler implements MapController.ClickListener {
        public final ararar_MapActivity owner;

        MapClickHandler(ararar_MapActivity owner) {
            this.owner = owner;
        }
    }

    public static final class LocationHandler implements MapController.LocationChangeListener {
        public final ararar_MapActivity owner;

        LocationHandler(ararar_MapActivity owner) {
            this.owner = owner;
        }
    }
}
