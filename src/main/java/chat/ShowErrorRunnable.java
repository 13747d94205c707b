/*
 * Appends an {id, message} pair to the chat screen's message list, tells the adapter about the new
 * last row, then scrolls to it.
 */
package chat;

import com.calrolix.ai.ararar_ChatActivity;

/** Adds a user ("1") or assistant/error ("2") bubble and shows it. */
public final class ShowErrorRunnable implements Runnable {
    public final ararar_ChatActivity activity;
    public final String id;
    public final String message;

    public ShowErrorRunnable(ararar_ChatActivity activity, String id, String message) {
        this.activity = activity;
        this.id = id;
        this.message = message;
    }

    @Override
    public void run() {
        activity.messageList.add(new String[]{id, message});
        // Must follow the add: after the first message the list holds 1 item, so index 0 is
        // announced and then scrolled to.
        activity.messageAdapter.notifyItemInserted(activity.messageList.size() - 1);
        activity.messagesView.scrollToPosition(activity.messageList.size() - 1);
    }
}
