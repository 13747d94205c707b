/*
 * Orders files by the first 15 characters of their names, so a trailing "_" is ignored; a name
 * shorter than 15 characters throws StringIndexOutOfBoundsException.
 */
package storage.events;

import java.io.File;
import java.util.Comparator;

public final class PrefixComparator implements Comparator {

    public static final PrefixComparator instance = new PrefixComparator();

    @Override
    public final int compare(Object lhs, Object rhs) {
        int length = EventStore.PREFIX_LENGTH;
        return ((File) lhs).getName().substring(0, length).compareTo(((File) rhs).getName().substring(0, length));
    }
}
