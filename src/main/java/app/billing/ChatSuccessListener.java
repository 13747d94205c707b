/*
 * Handles a chat reply by decrypting the response text, storing it as an assistant turn in
 * messagesArray and showing it in the chat. An empty reply, or one that cannot be processed, shows
 * the no_found text instead.
 */
package app.billing;

import android.view.View;

import com.android.volley.Response;

import com.zentevia.helper.CryptClass;
import com.calrolix.ai.R;
import com.calrolix.ai.ararar_ChatActivity;

import org.json.JSONObject;

public final class ChatSuccessListener implements Response.Listener {
    public final ararar_ChatActivity activity;

    public ChatSuccessListener(ararar_ChatActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onResponse(Object o) {
        String response = (String) o;
        // Sending is re-enabled and the loading layout hidden before any parsing, so an empty,
        // null or undecryptable reply still unblocks the screen.
        activity.canSend = true;
        activity.loadingLayout.setVisibility(View.GONE);
        try {
            // A null response throws here and is caught below, so it gives the same no_found
            // message as an empty one.
            if (response.isEmpty()) {
                activity.addMessage("2", activity.getResources().getString(R.string.no_found));
                return;
            }
            String reply = new String(new CryptClass(11).decrypt(response)).trim();
            JSONObject assistantMessage = new JSONObject();
            assistantMessage.put("role", "assistant");
            assistantMessage.put("content", reply);
            // The reply joins messagesArray only after decryption and JSON building succeed, so a
            // failure leaves the history unchanged.
            activity.messagesArray.put(assistantMessage);
            activity.addMessage("2", reply);
        } catch (Exception e) {
            activity.addMessage("2", activity.getResources().getString(R.string.no_found));
        }

    }
}
