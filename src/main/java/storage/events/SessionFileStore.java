/*
 * Lays out storage under one root folder: a sessions folder with one subfolder per session id, and
 * three report folders whose files can be listed. Each folder is created when the store is built
 * or when it is first asked for. Listings come back as lists that are empty rather than null.
 */
package storage.events;

import java.io.File;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

public final class SessionFileStore {
    public final File sessionsDir;
    private final File reportsDir;
    private final File pendingReportsDir;
    private final File otherReportsDir;

    public SessionFileStore(File rootDir) {
        this.sessionsDir = makeDir(new File(rootDir, "sessions"));
        this.reportsDir = makeDir(new File(rootDir, "reports"));
        this.pendingReportsDir = makeDir(new File(rootDir, "pending-reports"));
        this.otherReportsDir = makeDir(new File(rootDir, "other-reports"));
    }

    /**
     * The result of mkdirs is ignored; the same File comes back whether the folder already existed
     * or was just created.
     */
    private static File makeDir(File dir) {
        dir.mkdirs();
        return dir;
    }

    /**
     * listFiles returns null when the folder is missing or unreadable, and that case becomes an
     * empty immutable list; otherwise the result is a fixed-size list view over the array.
     */
    public static <T> List<T> toList(T[] array) {
        return array == null ? Collections.<T>emptyList() : Arrays.asList(array);
    }

    /**
     * Creates the session folder on every call, so a path returned from getSessionFile always has
     * an existing parent.
     */
    public final File getSessionDir(String sessionId) {
        return makeDir(new File(this.sessionsDir, sessionId));
    }

    public final File getSessionFile(String sessionId, String name) {
        return new File(getSessionDir(sessionId), name);
    }

    public final List<File> listReportFiles() {
        return toList(this.reportsDir.listFiles());
    }

    public final List<File> listPendingReportFiles() {
        return toList(this.pendingReportsDir.listFiles());
    }

    public final List<File> listOtherReportFiles() {
        return toList(this.otherReportsDir.listFiles());
    }
}
