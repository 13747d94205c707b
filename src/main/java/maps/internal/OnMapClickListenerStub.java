/*
 * Receives map-click transactions from the remote map and turns them into a marker at the tapped
 * point. dispatchTransaction unpacks the LatLng and casts itself to MapClickListenerWrapper to
 * reach an ararar_MapActivity.MapClickHandler. It then replaces the activity's currentMarker,
 * hides its loading view, stores the coordinates in AnalysisData and calls onPositionChosen.
 */
package maps.internal;

import android.os.Parcel;
import android.os.RemoteException;
import android.view.View;

import com.google.android.gms.maps.model.LatLng;
import com.calrolix.ai.ararar_MapActivity;
import com.onesignal.m0_2;

import analysis.AnalysisData;
import common.RemoteFailureException;
import delegates.ParcelHelper;
import mapview.MapClickListenerWrapper;
import model.Marker;
import model.MarkerOptions;
import stubs.BaseStub;

public abstract class OnMapClickListenerStub extends BaseStub implements OnMapClickListener {
    public OnMapClickListenerStub() {
        super("com.google.android.gms.maps.internal.IOnMapClickListener", 1);
    }

    @Override
    public final boolean dispatchTransaction(int code, Parcel data, Parcel reply, int flags) {
        // Only code 1 is handled, and returning false tells BaseStub the code was not consumed.
        if (code != 1) {
            return false;
        }
        // A leading int of 0 marks a null LatLng; otherwise the LatLng follows in the parcel.
        LatLng latLng = data.readInt() == 0 ? null : LatLng.CREATOR.createFromParcel(data);
        ParcelHelper.checkDataConsumed(data);
        // The cast requires every instance to be a MapClickListenerWrapper holding a
        // MapClickHandler, and it sits outside the try, so a ClassCastException would propagate.
        ararar_MapActivity.MapClickHandler handler = (ararar_MapActivity.MapClickHandler) ((MapClickListenerWrapper) this).listener;
        try {
            Marker marker = handler.owner.currentMarker;
            if (marker != null) {
                try {
                    marker.delegate.remove();
                } catch (RemoteException e) {
                    throw new RemoteFailureException(e);
                }
            }
            MarkerOptions markerOptions = new MarkerOptions();
            // A null position throws after the old marker has already been removed, so the map
            // ends up with no marker. The catch below swallows the exception.
            if (latLng == null) {
                throw new IllegalArgumentException("latlng cannot be null - a position is required.");
            }
            markerOptions.position = latLng;
            markerOptions.title = "Current Position";
            markerOptions.icon = m0_2.k();
            ararar_MapActivity activity = handler.owner;
            activity.currentMarker = activity.googleMap.addMarker(markerOptions);
            handler.owner.loadingView.setVisibility(View.GONE);
            AnalysisData.latitude = latLng.latitude;
            AnalysisData.longitude = latLng.longitude;
            ararar_MapActivity.onPositionChosen(handler.owner);
        } catch (Exception ignored) {
        }
        // This is written even when the handler failed, because the catch above swallows every
        // exception, so the remote caller never sees an error.
        reply.writeNoException();
        return true;
    }
}
