/*
 * Lazily creates one Volley request queue on the first call and returns that same queue
 * afterwards; the method is synchronized so two first calls cannot create two queues.
 */
package network;

import android.content.Context;

import com.android.volley.RequestQueue;
import com.android.volley.toolbox.Volley;

/** One Volley queue for the whole app. */
public final class RequestQueueProvider {
    public static RequestQueue queue;

    public static synchronized RequestQueue getInstance(Context context) {
        if (queue == null) {
            // Uses the application context, so the queue does not hold on to the activity that
            // first asked for it.
            queue = Volley.newRequestQueue(context.getApplicationContext());
        }
        return queue;
    }
}
