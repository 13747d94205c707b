/*
 * Discards every request error, with nothing reported or retried.
 */
package app.billing;

import com.android.volley.Response;
import com.android.volley.VolleyError;

public final class EmptyErrorListener implements Response.ErrorListener {
    @Override
    public final void onErrorResponse(VolleyError error) {

    }
}
