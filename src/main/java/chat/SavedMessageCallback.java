/*
 * Holds a chat message while the loading ad runs and sends it through the chat screen when
 * AdHelper reports that the ad flow has ended.
 */
package chat;

import android.content.SharedPreferences;

import com.calrolix.ai.ararar_ChatActivity;
import com.zentevia.helper.AdHelper;

/** Sends the message that waited on the loading ad once the ad flow ends. */
public final class SavedMessageCallback implements AdHelper.AdCallback {
    public final ararar_ChatActivity activity;
    public final SharedPreferences sharedPreferences;
    public final String messageText;

    public SavedMessageCallback(ararar_ChatActivity activity, SharedPreferences sharedPreferences, String messageText) {
        this.activity = activity;
        this.sharedPreferences = sharedPreferences;
        this.messageText = messageText;
    }

    @Override
    public void onClosed() {
        // Sends the text captured when the callback was built, not what the input holds now, so
        // typing during the ad doesn't change the sent message.
        activity.sendMessage(messageText);
    }
}
