package com.onesignal;

import android.graphics.Bitmap;
import android.graphics.Color;

/** Stand-in for a small library helper class under an obfuscated name; here k(): the default map marker icon. */
public final class m0_2 {
    private m0_2() {
    }

    /** The default marker icon: a plain red square. */
    public static Bitmap k() {
        Bitmap icon = Bitmap.createBitmap(24, 24, Bitmap.Config.ARGB_8888);
        icon.eraseColor(Color.RED);
        return icon;
    }
}
