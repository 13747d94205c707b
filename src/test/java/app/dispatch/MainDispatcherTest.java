/*
 * Checks that the MainDispatcher singleton's handler runs on the main looper and handles a what-0
 * message carrying a Payload, and that a what-0 message without one throws a NullPointerException.
 */
package app.dispatch;

import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertThrows;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.os.Message;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class MainDispatcherTest {
    @Test
    public void handlesPayloadOnMainLooperAndRejectsMissingOne() {
        MainDispatcher dispatcher = MainDispatcher.getInstance();
        assertSame(Looper.getMainLooper(), dispatcher.handler.getLooper());
        dispatcher.handler.obtainMessage(0, new MainDispatcher.Payload()).sendToTarget();
        // Queued messages run only when the paused main looper is idled, so this drains the sent
        // payload.
        shadowOf(Looper.getMainLooper()).idle();
        assertThrows(NullPointerException.class,
                () -> dispatcher.handler.dispatchMessage(Message.obtain(dispatcher.handler, 0)));
        // Another what is not handled, so its missing payload is never read.
        dispatcher.handler.dispatchMessage(Message.obtain(dispatcher.handler, 1));
    }
}
