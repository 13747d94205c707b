package storage.events;

import java.io.File;
import java.io.FilenameFilter;

public final class EventFileFilter implements FilenameFilter {

    public static final EventFileFilter instance = new EventFileFilter();

    // The event files of a session: event%010d, marked ones with a trailing "_".
    @Override
    public final boolean accept(File dir, String name) {
        // Any name starting with "event" passes, marked or not, even without the number.
        return name.startsWith("event");
    }
}
