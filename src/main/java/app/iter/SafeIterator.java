package app.iter;

import java.util.Collection;
import java.util.Iterator;

/** Walks a snapshot of items, so the collection may change meanwhile. */
public final class SafeIterator implements Iterator<Object> {
    private final Object[] items;
    private int next;

    public SafeIterator(Collection<?> items) {
        this.items = items.toArray();
    }

    @Override
    public boolean hasNext() {
        return next < items.length;
    }

    @Override
    public Object next() {
        return items[next++];
    }
}
