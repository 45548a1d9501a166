package app.room;

/** Observes database tables. */
public abstract class TableObserver {
}
