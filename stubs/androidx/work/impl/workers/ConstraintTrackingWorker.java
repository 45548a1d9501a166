// Stands in for androidx.work's worker that runs another worker while its constraints hold.
package androidx.work.impl.workers;

import app.concurrent.PendingFuture;

public class ConstraintTrackingWorker {
    public final Object lock = new Object();
    /** Whether the constraints stopped holding. */
    public volatile boolean areConstraintsUnmet;
    public PendingFuture future = new PendingFuture();
}
