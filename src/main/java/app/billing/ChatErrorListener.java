/*
 * Handles a failed chat request by hiding the loading layout, allowing sends again and showing the
 * no_found text as a chat message.
 */
package app.billing;

import android.view.View;

import com.android.volley.Response;
import com.android.volley.VolleyError;

import com.calrolix.ai.R;
import com.calrolix.ai.ararar_ChatActivity;

public final class ChatErrorListener implements Response.ErrorListener {

    public final ararar_ChatActivity activity;

    public ChatErrorListener(ararar_ChatActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onErrorResponse(VolleyError error) {
        activity.loadingLayout.setVisibility(View.GONE);
        // canSend is reset before the message is added, so a failed request never leaves sending
        // blocked.
        activity.canSend = true;
        activity.addMessage("2", activity.getResources().getString(R.string.no_found));
    }
}
