package app.work;

import app.future.ObservableFuture;

/** A piece of work; the caller's. */
public interface Worker {
    /** The information to run the work in the foreground, when ready. */
    ObservableFuture getForegroundInfoAsync();
}
