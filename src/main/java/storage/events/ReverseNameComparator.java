package storage.events;

import java.io.File;
import java.nio.charset.Charset;
import java.util.Comparator;

public final class ReverseNameComparator implements Comparator {

    public static final ReverseNameComparator instance = new ReverseNameComparator();

    @Override
    public final int compare(Object lhs, Object rhs) {
        File file1 = (File) rhs;
        File file2 = (File) lhs;
        Charset charset = EventStore.UTF8;
        return ((File) file1).getName().compareTo(((File) file2).getName());
    }
}
