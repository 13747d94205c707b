package storage.events;

import java.io.File;
import java.nio.charset.Charset;
import java.util.Comparator;

public final class PrefixComparator implements Comparator {

    public static final PrefixComparator instance = new PrefixComparator();

    @Override
    public final int compare(Object lhs, Object rhs) {
        File file1 = (File) lhs;
        File file2 = (File) rhs;
        Charset charset = EventStore.UTF8;
        int length = EventStore.PREFIX_LENGTH;
        String substring = file1.getName().substring(0, length);
        return substring.compareTo(file2.getName().substring(0, length));
    }
}
