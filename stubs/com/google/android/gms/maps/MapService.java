package com.google.android.gms.maps;

import android.content.Context;
import android.location.Location;
import android.os.Binder;
import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;

import com.google.android.gms.maps.model.LatLng;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.function.Consumer;

import common.RemoteFailureException;
import dynamic.ObjectUnwrapper;
import dynamic.ObjectWrapper;
import model.MarkerOptions;

/**
 * Stand-in for the map service of Google Play services: its side of the Binder protocol that
 * maps.internal's proxies and stubs speak (interface tokens and transaction codes). The map is a
 * plain view: a tap maps linearly from the view to latitude (90 at the top, -90 at the bottom) and
 * longitude (-180 at the left, 180 at the right); markers are kept until removed; camera moves are
 * recorded; location fixes come through onLocation.
 */
public final class MapService {
    private static final String PREFIX = "com.google.android.gms.maps.internal.";

    private MapService() {
    }

    /** A camera update: where to look and at what zoom. */
    public record CameraPosition(LatLng target, float zoom) {
    }

    /** IMapFragmentDelegate: onCreateView (4) makes the map view, getMapAsync (12) hands out its map. */
    public static IBinder newMapFragment() {
        MapView[] view = new MapView[1];
        return binder("IMapFragmentDelegate", (code, data, reply) -> {
            if (code == 4) {
                LayoutInflater inflater = (LayoutInflater) unwrap(data.readStrongBinder());
                view[0] = new MapView(inflater.getContext());
                reply.writeStrongBinder(new ObjectWrapper.Stub(view[0]));
                return true;
            }
            if (code == 12) {
                call(data.readStrongBinder(), "IOnMapReadyCallback", p -> p.writeStrongBinder(view[0].map));
                return true;
            }
            return false;
        });
    }

    /** ICameraUpdateFactoryDelegate: newLatLngZoom (9). */
    public static IBinder cameraUpdateFactory() {
        return binder("ICameraUpdateFactoryDelegate", (code, data, reply) -> {
            // Only newLatLngZoom is answered here. Any other factory call makes transact return
            // false, while the real factory also builds other camera updates.
            if (code != 9) {
                return false;
            }
            LatLng target = data.readInt() == 0 ? null : LatLng.CREATOR.createFromParcel(data);
            reply.writeStrongBinder(new ObjectWrapper.Stub(new CameraPosition(target, data.readFloat())));
            return true;
        });
    }

    /** The map view and its IGoogleMapDelegate. */
    public static final class MapView extends View {
        public final List<MarkerOptions> markers = new ArrayList<>();
        public final List<CameraPosition> cameraMoves = new ArrayList<>();
        /** UI setting values by transaction code. */
        public final Map<Integer, Integer> uiSettings = new HashMap<>();
        public IBinder clickListener;
        public IBinder locationListener;
        final IBinder map = binder("IGoogleMapDelegate", this::onMapCall);

        MapView(Context context) {
            super(context);
        }

        @Override
        public boolean onTouchEvent(MotionEvent event) {
            if (event.getAction() == MotionEvent.ACTION_UP && clickListener != null) {
                // The mapping is linear here, while a real map uses the Mercator projection. For
                // example, a tap at y 100 on a 400 px tall view gives latitude 45.
                LatLng at = new LatLng(90 - 180.0 * event.getY() / getHeight(), 360.0 * event.getX() / getWidth() - 180);
                call(clickListener, "IOnMapClickListener", p -> {
                    p.writeInt(1);
                    at.writeToParcel(p, 0);
                });
            }
            return true;
        }

        /** A location fix from the device, for the my-location listener. */
        public void onLocation(Location fix) {
            if (locationListener != null) {
                call(locationListener, "IOnMyLocationChangeListener", p -> p.writeStrongBinder(new ObjectWrapper.Stub(fix)));
            }
        }

        private boolean onMapCall(int code, Parcel data, Parcel reply) {
            switch (code) {
                case 1: // moveCamera
                    cameraMoves.add((CameraPosition) unwrap(data.readStrongBinder()));
                    return true;
                case 2: // addMarker
                    MarkerOptions options = data.readInt() == 0 ? null : MarkerOptions.CREATOR.createFromParcel(data);
                    markers.add(options);
                    reply.writeStrongBinder(binder("IMarkerDelegate", (c, d, r) -> {
                        if (c != 1) { // remove
                            return false;
                        }
                        markers.remove(options);
                        return true;
                    }));
                    return true;
                case 4: // getUiSettings
                    reply.writeStrongBinder(binder("IUiSettingsDelegate", (c, d, r) -> {
                        uiSettings.put(c, d.readInt());
                        return true;
                    }));
                    return true;
                case 5: // setOnMapClickListener
                    clickListener = data.readStrongBinder();
                    return true;
                case 6: // setOnMyLocationChangeListener
                    locationListener = data.readStrongBinder();
                    return true;
                default:
                    return false;
            }
        }
    }

    private interface Handler {
        boolean handle(int code, Parcel data, Parcel reply);
    }

    private static Object unwrap(IBinder binder) {
        return ObjectUnwrapper.unwrap(ObjectWrapper.Stub.asInterface(binder));
    }

    /** A binder that checks the interface token and answers with no exception before the results. */
    private static IBinder binder(String name, Handler handler) {
        return new Binder() {
            @Override
            protected boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
                if (code > LAST_CALL_TRANSACTION) {
                    return super.onTransact(code, data, reply, flags);
                }
                data.enforceInterface(PREFIX + name);
                reply.writeNoException();
                return handler.handle(code, data, reply);
            }
        };
    }

    /** Calls transaction 1 of a client's listener. */
    private static void call(IBinder listener, String name, Consumer<Parcel> arguments) {
        Parcel data = Parcel.obtain();
        Parcel reply = Parcel.obtain();
        try {
            data.writeInterfaceToken(PREFIX + name);
            arguments.accept(data);
            listener.transact(1, data, reply, 0);
            reply.readException();
        } catch (RemoteException e) {
            throw new RemoteFailureException(e);
        } finally {
            data.recycle();
            reply.recycle();
        }
    }
}
