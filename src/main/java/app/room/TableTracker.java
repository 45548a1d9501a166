package app.room;

import app.iter.SafeIterator;

import java.util.LinkedHashMap;
import java.util.Map;

/** Keeps the observers of database tables; observers walks (observer, entry) pairs. */
public final class TableTracker {
    public final Map<TableObserver, ObserverEntry> entries = new LinkedHashMap<>();
    public final Iterable<Object> observers = () -> new SafeIterator(entries.entrySet());
}
