/*
 * Sends a MainDispatcher.Payload as message 0 through the singleton dispatcher's handler, prints
 * whether it was queued, then idles the main looper so the handler runs it, and prints whether the
 * queue is empty.
 */
package examples;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import app.dispatch.MainDispatcher;

@RunWith(RobolectricTestRunner.class)
public class MainDispatcherExample {
    @Test
    public void dispatchPayload() {
        MainDispatcher dispatcher = MainDispatcher.getInstance();
        boolean queued = dispatcher.handler.sendMessage(dispatcher.handler.obtainMessage(0, new MainDispatcher.Payload()));
        System.out.println("payload queued on the main looper: " + queued);
        // The message stays queued until this idle runs it on the main looper.
        shadowOf(Looper.getMainLooper()).idle();
        System.out.println("main looper ran it; queue idle: " + shadowOf(Looper.getMainLooper()).isIdle());
    }
}
