/*
 * Persists events and report files in per-session directories obtained from SessionFileStore.
 * recordEvent serializes an event and writes it under a zero-padded number from counter. It then
 * deletes the session's oldest event files until their count fits the limit read from settings.
 * The listing methods return report files and session ids in descending name order, and readFile
 * and writeFile do the UTF-8 text I/O.
 */
package storage.events;

import android.util.Log;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStreamWriter;
import java.io.StringWriter;
import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Locale;
import java.util.SortedSet;
import java.util.TreeSet;
import java.util.concurrent.atomic.AtomicInteger;

import r7.a0_2;

public final class EventStore {
    public static final Charset UTF8;
    /**
     * This is the length of "event" plus the ten-digit counter, so a prefix leaves out the
     * trailing "_" marker.
     */
    public static final int PREFIX_LENGTH = 15;
    public static final s7.b_2 serializer;
    public static final ReverseNameComparator reverseNameOrder;
    public static final EventCallback defaultCallback;
    /**
     * Starts at 0 for each EventStore and numbers events in write order.
     */
    public final AtomicInteger counter;
    public final SessionFileStore fileStore;
    public final w7.c_2 settings;

    static {
        UTF8 = StandardCharsets.UTF_8;
        serializer = new s7.b_2();
        reverseNameOrder = ReverseNameComparator.instance;
        defaultCallback = EventCallback.instance;
    }

    public EventStore(SessionFileStore fileStore, w7.c_2 settings) {
        this.counter = new AtomicInteger(0);
        this.fileStore = fileStore;
        this.settings = settings;
    }

    public static String readFile(File file) throws IOException {
        int read;
        byte[] buffer = new byte[8192];
        ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream();
        FileInputStream fileInputStream = new FileInputStream(file);
        try {
            // Reads in 8192-byte chunks until read returns -1 at end of file; an empty file yields
            // an empty string.
            while ((read = fileInputStream.read(buffer)) > 0) {
                byteArrayOutputStream.write(buffer, 0, read);
            }
            fileInputStream.close();
            return new String(byteArrayOutputStream.toByteArray(), UTF8);
        } catch (Throwable th) {
            try {
                fileInputStream.close();
            } catch (Throwable ignored) {
            }
            throw th;
        }
    }

    public static void writeFile(File file, String str) throws IOException {
        // FileOutputStream without append replaces any existing content, and the writer is closed
        // even if write fails.
        try (OutputStreamWriter outputStreamWriter = new OutputStreamWriter(new FileOutputStream(file), UTF8)) {
            outputStreamWriter.write(str);
        }
    }

    public final void deleteFiles(List<File> files) {
        for (File file : files) {
            file.delete();
        }
    }

    public final void recordEvent(a0_2.e_2.d_2 event, String sessionId, boolean marked) {
        int maxEventFiles = ((w7.b_2) this.settings).b().a().o;
        e8.d_2 encoder = s7.b_2.a;
        StringWriter stringWriter = new StringWriter();
        try {
            // A serialization IOException is ignored, so the file may hold empty or partial JSON.
            encoder.a(event, stringWriter);
        } catch (IOException ignored) {
        }
        String eventJson = stringWriter.toString();
        int eventNumber = this.counter.getAndIncrement();
        StringBuilder fileName = new StringBuilder();
        fileName.append("event");
        // Example: event number 42 gives event0000000042, or event0000000042_ when marked; the
        // zero padding makes name order match number order.
        fileName.append(String.format(Locale.US, "%010d", eventNumber));
        fileName.append(marked ? "_" : "");
        try {
            // A failed write is only logged, and trimming still runs.
            writeFile(this.fileStore.getSessionFile(sessionId, fileName.toString()), eventJson);
        } catch (IOException e) {
            Log.w("FirebaseCrashlytics", "Could not persist event for session " + sessionId, e);
        }
        List<File> eventFiles = SessionFileStore.toList(this.fileStore.getSessionDir(sessionId).listFiles(EventFileFilter.instance));
        // Oldest event files come first and are deleted until the limit is met.
        Collections.sort(eventFiles, PrefixComparator.instance);
        int size = eventFiles.size();
        // Example: with a limit of 64 and 66 files, the two lowest-numbered files are deleted.
        for (File file : eventFiles) {
            if (size <= maxEventFiles) {
                break;
            }
            file.delete();
            size--;
        }
    }

    public final List<File> listAllReports() {
        List<File> reportFiles = new ArrayList<>();
        reportFiles.addAll(this.fileStore.listReportFiles());
        reportFiles.addAll(this.fileStore.listPendingReportFiles());
        // Regular and pending reports are sorted together, highest name first; other reports are
        // sorted separately and always come after them.
        Collections.sort(reportFiles, reverseNameOrder);
        List<File> otherReportFiles = this.fileStore.listOtherReportFiles();
        Collections.sort(otherReportFiles, reverseNameOrder);
        reportFiles.addAll(otherReportFiles);
        return reportFiles;
    }

    public final SortedSet<String> listSessionIds() {
        String[] sessionIds = this.fileStore.sessionsDir.list();
        // The TreeSet drops duplicate ids and sorts them, and descendingSet returns them in
        // reverse name order.
        return new TreeSet<>(SessionFileStore.toList(sessionIds)).descendingSet();
    }
}
