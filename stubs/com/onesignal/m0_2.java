// Stands in for a small library helper: E is a shared time source; k() gives the default map marker
// icon.
package com.onesignal;

import android.graphics.Bitmap;
import android.graphics.Color;

public final class m0_2 {
    public static final ads.overlay.TimeSource E = new ads.overlay.TimeSource();

    private m0_2() {
    }

    /** The default marker icon: a plain red square. */
    public static Bitmap k() {
        Bitmap icon = Bitmap.createBitmap(24, 24, Bitmap.Config.ARGB_8888);
        icon.eraseColor(Color.RED);
        return icon;
    }
}
