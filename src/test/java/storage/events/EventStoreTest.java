/*
 * Checks EventStore over a temporary folder: the names and JSON contents of event files, the order
 * of listed sessions, the cap on event files per session, the order of listed reports, and that a
 * write into a session path that is a plain file leaves it empty without throwing.
 */
package storage.events;

import static org.junit.Assert.assertEquals;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import r7.a0_2;

@RunWith(RobolectricTestRunner.class)
public class EventStoreTest {
    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();

    private List<String> names(File dir) {
        // File.list gives no set order, so names are sorted before comparing.
        List<String> names = new ArrayList<>(Arrays.asList(dir.list()));
        names.sort(null);
        return names;
    }

    @Test
    public void recordsEventFileAndListsSessionsNewestFirst() throws Exception {
        File root = tmp.getRoot();
        EventStore store = new EventStore(new SessionFileStore(root), new w7.b_2(8));
        // The sequence number is shared by the whole store: s1 gets event0000000000 and s3,
        // recorded next, gets event0000000001. A true third argument adds a trailing "_" to the
        // file name.
        store.recordEvent(new a0_2.e_2.d_2(42L, "crash"), "s1", false);
        store.recordEvent(new a0_2.e_2.d_2(43L, "anr"), "s3", true);
        store.recordEvent(new a0_2.e_2.d_2(44L, "log"), "s2", false);
        assertEquals("{\"timestamp\":42,\"type\":\"crash\"}",
                EventStore.readFile(new File(root, "sessions/s1/event0000000000")));
        assertEquals(Arrays.asList("event0000000001_"), names(new File(root, "sessions/s3")));
        // The expected order s3, s2, s1 is descending by name, not by recording order (s1, s3,
        // s2).
        assertEquals(Arrays.asList("s3", "s2", "s1"), new ArrayList<>(store.listSessionIds()));
    }

    @Test
    public void capDeletesOldestEventFilesOnly() throws Exception {
        SessionFileStore files = new SessionFileStore(tmp.getRoot());
        // With w7.b_2(2) and four events, only event0000000002 and event0000000003 remain. The
        // flagged event from i 1 is deleted like the others, and the "keys" file is neither
        // deleted nor counted.
        EventStore store = new EventStore(files, new w7.b_2(2));
        EventStore.writeFile(files.getSessionFile("s", "keys"), "{}");
        for (int i = 0; i < 4; i++) {
            store.recordEvent(new a0_2.e_2.d_2(i, "e"), "s", i == 1);
        }
        assertEquals(Arrays.asList("event0000000002", "event0000000003", "keys"),
                names(files.getSessionDir("s")));
    }

    @Test
    public void listsReportsAndPendingNewestFirstThenOthers() throws Exception {
        File root = tmp.getRoot();
        EventStore store = new EventStore(new SessionFileStore(root), new w7.b_2(8));
        for (String path : new String[] {"reports/r1", "pending-reports/r3", "reports/r2",
                "other-reports/o1", "other-reports/o2"}) {
            EventStore.writeFile(new File(root, path), "");
        }
        List<String> listed = new ArrayList<>();
        for (File f : store.listAllReports()) {
            listed.add(f.getName());
        }
        assertEquals(Arrays.asList("r3", "r2", "r1", "o2", "o1"), listed);
    }

    @Test
    public void unwritableSessionIsLoggedNotThrown() throws Exception {
        File root = tmp.getRoot();
        EventStore store = new EventStore(new SessionFileStore(root), new w7.b_2(1));
        // A plain file where the session directory should be makes the write fail; recordEvent
        // must return normally and leave that file empty.
        new File(root, "sessions/s").createNewFile();
        store.recordEvent(new a0_2.e_2.d_2(1L, "crash"), "s", false);
        assertEquals(0, new File(root, "sessions/s").length());
    }
}
