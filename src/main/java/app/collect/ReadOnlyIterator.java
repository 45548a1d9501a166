package app.collect;

import java.util.Iterator;

/** An iterator that cannot remove. */
public abstract class ReadOnlyIterator<E> implements Iterator<E> {
}
