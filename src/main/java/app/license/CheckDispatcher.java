package app.license;

import java.util.concurrent.Executor;

/** Runs a licence check's follow-up tasks. */
public final class CheckDispatcher {
    public final Executor executor;

    public CheckDispatcher(Executor executor) {
        this.executor = executor;
    }
}
