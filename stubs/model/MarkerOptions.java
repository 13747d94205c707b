package model;

import android.graphics.Bitmap;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.maps.model.LatLng;

/** Stand-in for the Google Maps client's marker options: position, title and icon, sent as a parcel. */
public final class MarkerOptions implements Parcelable {
    public LatLng position;
    public String title;
    /**
     * A Bitmap here; the real MarkerOptions holds a BitmapDescriptor and sends it as a binder.
     */
    public Bitmap icon;

    public static final Creator<MarkerOptions> CREATOR = new Creator<MarkerOptions>() {
        @Override
        public MarkerOptions createFromParcel(Parcel in) {
            MarkerOptions options = new MarkerOptions();
            options.position = in.readParcelable(LatLng.class.getClassLoader(), LatLng.class);
            options.title = in.readString();
            options.icon = in.readParcelable(Bitmap.class.getClassLoader(), Bitmap.class);
            return options;
        }

        @Override
        public MarkerOptions[] newArray(int size) {
            return new MarkerOptions[size];
        }
    };

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeParcelable(position, flags);
        dest.writeString(title);
        dest.writeParcelable(icon, flags);
    }

    @Override
    public int describeContents() {
        return 0;
    }
}
