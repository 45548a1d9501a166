package app.work;

import app.concurrent.PendingFuture;

/** Runs one piece of work; its future is cancelled when the work is stopped. */
public final class WorkRunner {
    public final PendingFuture future = new PendingFuture();
    public int stopReason;

    public void interrupt(int reason) {
        stopReason = reason;
        future.cancel(true);
    }
}
