package com.calrolix.ai;

import android.media.MediaScannerConnection;
import android.net.Uri;
import android.util.Log;

/** Logs where the saved chart image was indexed. */
public final class MediaScanListener implements MediaScannerConnection.OnScanCompletedListener {
    @Override
    public void onScanCompleted(String path, Uri uri) {
        // Logging only; the path and uri go nowhere else.
        Log.i("mysaveimage", path + " " + uri);
    }
}
