package app.collect;

import java.util.AbstractList;
import java.util.Collection;

/** A read-only list. */
public abstract class FrozenList<E> extends AbstractList<E> {
    /** The collection itself when it is already frozen, else a frozen copy. */
    public static <E> FrozenList<E> copyOf(Collection<? extends E> values) {
        return values instanceof FrozenList ? (FrozenList<E>) values : new FrozenArrayList<>(values.toArray());
    }
}
