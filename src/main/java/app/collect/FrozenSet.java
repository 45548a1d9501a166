/*
 * Set backed by a frozen list, iterated by index in list order.
 */
package app.collect;

import java.util.AbstractSet;
import java.util.Collection;
import java.util.Iterator;

/** A read-only set, iterated in the order its elements were given. */
public final class FrozenSet<E> extends AbstractSet<E> {
    private final FrozenList<E> items;

    public FrozenSet(Collection<? extends E> items) {
        // A FrozenList is reused as is; any other collection is copied to an array.
        this.items = FrozenList.copyOf(items);
    }

    public ReadOnlyIterator<E> frozenIterator() {
        // Each call starts a new iterator at index 0.
        return new IndexedIterator<>(items);
    }

    @Override
    public Iterator<E> iterator() {
        return frozenIterator();
    }

    @Override
    public int size() {
        return items.size();
    }
}
