package app.concurrent;

/** The value of a PendingFuture that was cancelled. */
public final class CancelledState {
}
