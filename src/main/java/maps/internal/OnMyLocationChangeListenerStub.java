/*
 * Handles my-location updates from the remote map, acting only while the activity's
 * awaitingLocation flag is set and clearing it at once. That update swaps the activity's
 * currentMarker for one at the new position. It then asks SharedState.cameraUpdateFactory for a
 * zoom-16 camera update and moves the map there. Finally it hides the loading view, records the
 * coordinates in AnalysisData and calls onPositionChosen.
 */
package maps.internal;

import android.location.Location;
import android.os.Parcel;
import android.os.RemoteException;
import android.view.View;

import com.google.android.gms.maps.model.LatLng;
import com.calrolix.ai.ararar_MapActivity;
import com.onesignal.m0_2;

import java.util.Objects;

import analysis.AnalysisData;
import common.RemoteFailureException;
import common.SharedState;
import delegates.ParcelHelper;
import dynamic.ObjectUnwrapper;
import dynamic.ObjectWrapper;
import mapview.LocationChangeListenerWrapper;
import mapview.MapController;
import model.Marker;
import model.MarkerOptions;
import stubs.BaseStub;

public abstract class OnMyLocationChangeListenerStub extends BaseStub implements OnMyLocationChangeListener {
    public OnMyLocationChangeListenerStub() {
        super("com.google.android.gms.maps.internal.IOnMyLocationChangeListener", 1);
    }

    @Override
    public final boolean dispatchTransaction(int code, Parcel data, Parcel reply, int flags) {
        if (code != 1) {
            return false;
        }
        // The Location arrives as a binder to an ObjectWrapper and is unwrapped with
        // ObjectUnwrapper.
        ObjectWrapper locationWrapper = ObjectWrapper.Stub.asInterface(data.readStrongBinder());
        ParcelHelper.checkDataConsumed(data);
        ararar_MapActivity.LocationHandler handler = (ararar_MapActivity.LocationHandler) ((LocationChangeListenerWrapper) this).listener;
        // The unwrapped object is cast to Location before the try, so any other type would throw
        // ClassCastException to the caller.
        Location location = (Location) ObjectUnwrapper.unwrap(locationWrapper);
        if (handler.owner.awaitingLocation.booleanValue()) {
            try {
                ararar_MapActivity activity = handler.owner;
                // The flag is cleared before any remote call. If a later step throws and is
                // swallowed, the next update is still ignored rather than retried.
                activity.awaitingLocation = Boolean.FALSE;
                Marker marker = activity.currentMarker;
                if (marker != null) {
                    try {
                        marker.delegate.remove();
                    } catch (RemoteException e) {
                        throw new RemoteFailureException(e);
                    }
                }
                LatLng latLng = new LatLng(location.getLatitude(), location.getLongitude());
                MarkerOptions markerOptions = new MarkerOptions();
                markerOptions.position = latLng;
                markerOptions.title = "Current Position";
                markerOptions.icon = m0_2.k();
                activity.currentMarker = activity.googleMap.addMarker(markerOptions);
                MapController controller = handler.owner.googleMap;
                ObjectWrapper cameraUpdate;
                try {
                    CameraUpdateFactoryDelegate factory = SharedState.cameraUpdateFactory;
                    // If the factory was never stored in SharedState, this throws
                    // NullPointerException and the outer catch swallows it. The new marker then
                    // stays placed, but the camera does not move and onPositionChosen is skipped.
                    Objects.requireNonNull(factory, "CameraUpdateFactory is not initialized");
                    cameraUpdate = factory.newLatLngZoom(latLng);
                    Objects.requireNonNull(cameraUpdate, "null reference");
                } catch (RemoteException e) {
                    // The checked RemoteException is rewrapped as the unchecked
                    // RemoteFailureException, which the outer catch also swallows.
                    throw new RemoteFailureException(e);
                }
                try {
                    controller.delegate.moveCamera(cameraUpdate);
                } catch (RemoteException e) {
                    throw new RemoteFailureException(e);
                }
                handler.owner.loadingView.setVisibility(View.GONE);
                AnalysisData.latitude = latLng.latitude;
                AnalysisData.longitude = latLng.longitude;
                ararar_MapActivity.onPositionChosen(handler.owner);
            } catch (Exception ignored) {
            }
        }
        // Success is reported whether the flag was set or not and whether any step failed.
        reply.writeNoException();
        return true;
    }
}
