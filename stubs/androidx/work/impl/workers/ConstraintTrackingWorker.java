// Stands in for androidx.work's worker that runs another worker while its constraints hold.
package androidx.work.impl.workers;

import app.concurrent.PendingFuture;

public class ConstraintTrackingWorker {
    /** The lock. */
    public final Object M = new Object();
    /** Whether the constraints stopped holding. */
    public volatile boolean N;
    /** The worker's future. */
    public PendingFuture O = new PendingFuture();
}
