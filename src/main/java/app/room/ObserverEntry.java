package app.room;

/** What TableTracker keeps for one observer. */
public final class ObserverEntry {
}
