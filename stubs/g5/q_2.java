package g5;

import java.util.List;
import java.util.ListIterator;
import java.util.NoSuchElementException;

// Stands in for Play Billing's read-only list iterator (over g5.s_2).
public final class q_2 implements ListIterator<Object> {
    private final List<Object> list;
    private int next;

    /**
     * No range check on index here; Guava-style list iterators reject an index outside 0..size
     * with IndexOutOfBoundsException.
     */
    q_2(List<Object> list, int index) {
        this.list = list;
        this.next = index;
    }

    @Override
    public boolean hasNext() {
        return next < list.size();
    }

    @Override
    public Object next() {
        if (!hasNext()) {
            throw new NoSuchElementException();
        }
        return list.get(next++);
    }

    @Override
    public boolean hasPrevious() {
        return next > 0;
    }

    @Override
    public Object previous() {
        if (!hasPrevious()) {
            throw new NoSuchElementException();
        }
        return list.get(--next);
    }

    @Override
    public int nextIndex() {
        return next;
    }

    @Override
    public int previousIndex() {
        return next - 1;
    }

    @Override
    public void remove() {
        throw new UnsupportedOperationException();
    }

    @Override
    public void set(Object item) {
        throw new UnsupportedOperationException();
    }

    @Override
    public void add(Object item) {
        throw new UnsupportedOperationException();
    }
}
