/*
 * Lazily created singleton holding a Handler bound to the main looper, whose callback accepts only
 * messages with what 0 carrying a Payload.
 */
package app.dispatch;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import java.util.Objects;

public final class MainDispatcher {
    public static MainDispatcher instance;
    public final Object lock;
    public final Handler handler;

    public MainDispatcher() {
        this.lock = new Object();
        this.handler = new Handler(Looper.getMainLooper(), new Handler.Callback() {
            @Override
            public final boolean handleMessage(Message message) {
                // Returning false for other codes lets Handler fall back to its own handleMessage.
                if (message.what != 0) return false;
                Payload payload = (Payload) message.obj;
                synchronized (lock) {
                    // A missing payload is rejected with a NullPointerException.
                    if (payload == null) {
                        Objects.requireNonNull(payload);
                    }
                }
                // A non-null payload is consumed with no further action.
                return true;
            }
        });

    }

    public static MainDispatcher getInstance() {
        // The first call creates the instance, and the main-looper Handler with it.
        if (instance == null) {
            instance = new MainDispatcher();
        }
        return instance;
    }

    public static final class Payload {

    }
}
