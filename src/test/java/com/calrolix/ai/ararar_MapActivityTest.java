/*
 * Checks the map picker screen against the MapService map view it places in map_container. A tap
 * or the first location fix sets AnalysisData's place, draws a single marker and finishes with
 * RESULT_OK. The map is laid out at 360 by 180 pixels so screen points convert straight to
 * degrees.
 */
package com.calrolix.ai;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.location.Location;
import android.os.Parcel;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import com.google.android.gms.maps.MapService;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import analysis.AnalysisData;

@RunWith(RobolectricTestRunner.class)
public class ararar_MapActivityTest {
    private ararar_MapActivity activity;
    private MapService.MapView map;

    @Before
    public void openForResult() {
        AnalysisData.latitude = AnalysisData.longitude = 0;
        activity = Robolectric.buildActivity(ararar_MapActivity.class, new Intent()).setup().get();
        map = (MapService.MapView) ((ViewGroup) activity.findViewById(R.id.map_container)).getChildAt(0);
        map.layout(0, 0, 360, 180); // one pixel a degree
    }

    private void tap(float x, float y) {
        // A down then an up at the same point counts as a tap.
        map.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, x, y, 0));
        map.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, x, y, 0));
    }

    private static Location fix(double latitude, double longitude) {
        Location location = new Location("gps");
        location.setLatitude(latitude);
        location.setLongitude(longitude);
        return location;
    }

    @Test
    public void tapPutsMarkerAndReturnsPlace() {
        // x 200 minus 180 gives longitude 20, and 90 minus y 50 gives latitude 40.
        tap(200, 50);
        assertEquals(40, AnalysisData.latitude, 1e-9);
        assertEquals(20, AnalysisData.longitude, 1e-9);
        assertEquals(1, map.markers.size());
        assertEquals("Current Position", map.markers.get(0).title);
        assertEquals(View.GONE, activity.loadingView.getVisibility());
        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
        assertEquals(40, shadowOf(activity).getResultIntent().getDoubleExtra("latitude", 0), 1e-9);
        assertTrue(activity.isFinishing());

        // A second tap replaces the marker rather than adding one: y 120 gives latitude -30 and x
        // 100 gives longitude -80.
        tap(100, 120);
        assertEquals(1, map.markers.size());
        assertEquals(-30, map.markers.get(0).position.latitude, 1e-9);
        assertEquals(-80, AnalysisData.longitude, 1e-9);
    }

    @Test
    public void onlyFirstFixWhileAwaitingMovesCamera() {
        map.onLocation(fix(48.5, 2.25));
        // The second fix comes after awaitingLocation was cleared, so the camera, marker and place
        // keep the first fix.
        map.onLocation(fix(10, 10));
        assertFalse(activity.awaitingLocation);
        assertEquals(1, map.cameraMoves.size());
        assertEquals(48.5, map.cameraMoves.get(0).target().latitude, 1e-9);
        assertEquals(1, map.markers.size());
        assertEquals(2.25, AnalysisData.longitude, 1e-9);
        assertTrue(activity.isFinishing());
    }

    @Test
    public void nullPlaceAndOtherCodeDoNothing() throws Exception {
        Parcel data = Parcel.obtain();
        // A hand-built binder call: the zero after the interface token marks the place argument as
        // null.
        data.writeInterfaceToken("com.google.android.gms.maps.internal.IOnMapClickListener");
        data.writeInt(0);
        // Code 1 is accepted yet adds no marker or place and doesn't finish; code 2 is not
        // handled, so transact returns false.
        assertTrue(map.clickListener.transact(1, data, Parcel.obtain(), 0));
        assertFalse(map.clickListener.transact(2, data, Parcel.obtain(), 0));
        assertEquals(0, map.markers.size());
        assertEquals(0, AnalysisData.latitude, 0);
        assertFalse(activity.isFinishing());
    }
}
