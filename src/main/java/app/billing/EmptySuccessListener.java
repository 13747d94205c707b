/*
 * Discards every successful response without reading it.
 */
package app.billing;

import com.android.volley.Response;

public final class EmptySuccessListener implements Response.Listener {
    @Override
    public final void onResponse(Object o) {

    }
}
