package g5;

import java.util.AbstractList;
import java.util.List;
import java.util.ListIterator;

// Stands in for Play Billing's immutable list (its list iterator is g5.q_2).
public final class s_2 extends AbstractList<Object> {
    private final Object[] items;

    private s_2(Object[] items) {
        this.items = items;
    }

    /**
     * Accepts nulls; the library's immutable list throws NullPointerException on any.
     */
    public static s_2 p(List list) {
        return new s_2(list.toArray());
    }

    @Override
    public Object get(int index) {
        return items[index];
    }

    @Override
    public int size() {
        return items.length;
    }

    @Override
    public ListIterator<Object> listIterator(int index) {
        return new q_2(this, index);
    }
}
