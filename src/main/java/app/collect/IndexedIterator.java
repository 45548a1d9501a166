/*
 * Forward-only iterator that reads a list by position.
 */
package app.collect;

import java.util.List;

/** Walks a list by index. */
public final class IndexedIterator<E> extends ReadOnlyIterator<E> {
    private final List<E> list;
    private int index;

    public IndexedIterator(List<E> list) {
        this.list = list;
    }

    @Override
    public boolean hasNext() {
        return index < list.size();
    }

    @Override
    public E next() {
        // Does not check hasNext; past the end, the list's get throws.
        return list.get(index++);
    }
}
