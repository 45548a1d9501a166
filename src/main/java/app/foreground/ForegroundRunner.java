package app.foreground;

import app.concurrent.PendingFuture;
import app.work.Worker;

/** Gets a worker's foreground information unless its future is cancelled first. */
public final class ForegroundRunner {
    public final PendingFuture future = new PendingFuture();
    public final Worker worker;

    public ForegroundRunner(Worker worker) {
        this.worker = worker;
    }
}
