/*
 * Picks the bubble kind for a message, CHART when multiline is true and GREETING otherwise, and
 * hands it to ShowErrorRunnable to add and scroll.
 */
package chat;

import com.calrolix.ai.MessageAdapter;
import com.calrolix.ai.ararar_ChatActivity;

/** Adds a greeting bubble, or the chart bubble when multiline, and shows it. */
public final class ShowMessageRunnable implements Runnable {
    public final ararar_ChatActivity activity;
    public final String message;
    public final Boolean multiline;

    public ShowMessageRunnable(ararar_ChatActivity activity, String message, Boolean multiline) {
        this.activity = activity;
        this.message = message;
        this.multiline = multiline;
    }

    @Override
    public void run() {
        // multiline is a boxed Boolean; unboxing null throws NullPointerException, so callers must
        // pass TRUE or FALSE.
        new ShowErrorRunnable(activity, multiline ? MessageAdapter.CHART : MessageAdapter.GREETING, message).run();
    }
}
