/*
 * Records five "log" events for one session into the app's files directory through an EventStore
 * built with w7.b_2(3), then prints each event file's name and contents, the session ids and the
 * reports the store lists.
 */
package examples;

import java.io.File;
import java.util.Arrays;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import r7.a0_2;
import storage.events.EventStore;
import storage.events.SessionFileStore;

@RunWith(RobolectricTestRunner.class)
public class EventStoreExample {
    @Test
    public void recordAndList() throws Exception {
        SessionFileStore files = new SessionFileStore(RuntimeEnvironment.getApplication().getFilesDir());
        EventStore store = new EventStore(files, new w7.b_2(3));
        String session = "65A1F00D0001";
        for (int i = 0; i < 5; i++) {
            store.recordEvent(new a0_2.e_2.d_2(System.currentTimeMillis(), "log"), session, false);
        }
        File[] events = files.getSessionDir(session).listFiles();
        // listFiles returns no set order, so the names are sorted first; their zero-padded
        // sequence numbers then print in recording order.
        Arrays.sort(events);
        for (File f : events) {
            System.out.println(f.getName() + ": " + EventStore.readFile(f));
        }
        System.out.println("sessions: " + store.listSessionIds());
        System.out.println("reports: " + store.listAllReports());
    }
}
