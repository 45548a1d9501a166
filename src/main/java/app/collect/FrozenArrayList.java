/*
 * Fixed-size list view over an array, read by index.
 */
package app.collect;

/** A read-only list over an array. */
public final class FrozenArrayList<E> extends FrozenList<E> {
    private final Object[] items;

    public FrozenArrayList(Object[] items) {
        // Keeps the array itself, not a copy.
        this.items = items;
    }

    @Override
    public E get(int index) {
        return (E) items[index];
    }

    @Override
    public int size() {
        return items.length;
    }
}
