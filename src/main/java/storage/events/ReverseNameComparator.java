/*
 * Orders files by name in descending order by swapping the operands; for example, b sorts before
 * a.
 */
package storage.events;

import java.io.File;
import java.util.Comparator;

public final class ReverseNameComparator implements Comparator {

    public static final ReverseNameComparator instance = new ReverseNameComparator();

    @Override
    public final int compare(Object lhs, Object rhs) {
        return ((File) rhs).getName().compareTo(((File) lhs).getName());
    }
}
