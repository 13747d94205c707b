package o2;

import android.content.ComponentName;
import android.content.ServiceConnection;
import android.os.IBinder;

// Stands in for Play Billing's service connection: reports setup (or a lost connection) to the
// client's connection listener q, until the client ends it (p).
public final class u_2 implements ServiceConnection {
    public final Object o = new Object();
    public boolean p;  // ended: report nothing more
    public c_2 q;      // connection listener
    final b_2 client;

    u_2(b_2 client, c_2 listener) {
        this.client = client;
        this.q = listener;
    }

    @Override
    public void onServiceConnected(ComponentName name, IBinder service) {
        // Marks every feature supported without asking, unlike Play Billing, which queries the
        // service.
        client.v = client.x = client.y = client.z = client.A = client.B = client.C = true;
        client.o = 2;
        report(true);
    }

    @Override
    public void onServiceDisconnected(ComponentName name) {
        client.o = 0;
        report(false);
    }

    private void report(boolean connected) {
        client.q.post(() -> {
            c_2 listener;
            synchronized (o) {
                listener = p ? null : q;
            }
            if (listener != null && connected) {
                listener.a(v_2.i);
            } else if (listener != null) {
                listener.b();
            }
        });
    }
}
