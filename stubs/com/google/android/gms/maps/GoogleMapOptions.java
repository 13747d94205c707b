package com.google.android.gms.maps;

import android.os.Parcel;
import android.os.Parcelable;

/** Stand-in for Google Maps' map options; the code sets none, so the parcel is empty. */
public final class GoogleMapOptions implements Parcelable {
    @Override
    public void writeToParcel(Parcel dest, int flags) {
    }

    @Override
    public int describeContents() {
        return 0;
    }
}
