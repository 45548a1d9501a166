/*
 * Settable future whose value moves once from null to an outcome: a result (null kept as a
 * sentinel), a Failure or a CancelledState. setResult completes it directly; setFuture follows
 * another future and shuts out setResult, though cancel still wins and is passed on. Every
 * completion goes through complete, which sets the value under the lock, wakes blocked get calls,
 * then runs queued listeners outside it.
 */
package app.concurrent;

import app.future.ObservableFuture;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CancellationException;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.Executor;
import java.util.concurrent.Future;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;

/** A future completed later: with a result, by following another future, or by cancelling. */
public class PendingFuture implements ObservableFuture {
    /**
     * Stored for a null result, because a null value means pending.
     */
    private static final Object NULL = new Object();

    /** null while pending; then the result, a Failure or a CancelledState. */
    public volatile Object value;
    private ObservableFuture source;
    private final List<Runnable> listeners = new ArrayList<>();

    /** Completes with result, unless done or following a future. */
    public boolean setResult(Object result) {
        return complete(result == null ? NULL : result, false);
    }

    /** Completes as future does; cancelling this one then cancels future. */
    public boolean setFuture(ObservableFuture future) {
        synchronized (this) {
            if (value != null || source != null) {
                return false;
            }
            source = future;
        }
        // The source's listener passes overSource, the one path besides cancel allowed to finish a
        // followed future.
        future.addListener(() -> complete(outcomeOf(future), true), Runnable::run);
        return true;
    }

    @Override
    public boolean cancel(boolean mayInterrupt) {
        if (!complete(new CancelledState(), true)) {
            return false;
        }
        // Reached only when this call set the value, so the followed future is cancelled at most
        // once here.
        if (source != null) {
            source.cancel(mayInterrupt);
        }
        return true;
    }

    @Override
    public boolean isCancelled() {
        return value instanceof CancelledState;
    }

    @Override
    public boolean isDone() {
        return value != null;
    }

    @Override
    public void addListener(Runnable listener, Executor executor) {
        synchronized (this) {
            if (value == null) {
                listeners.add(() -> executor.execute(listener));
                return;
            }
        }
        executor.execute(listener);
    }

    @Override
    public synchronized Object get() throws InterruptedException, ExecutionException {
        // Loops against spurious wakeups; wait releases the monitor so complete can set the value
        // and notify.
        while (value == null) {
            wait();
        }
        return report();
    }

    @Override
    public synchronized Object get(long timeout, TimeUnit unit)
            throws InterruptedException, ExecutionException, TimeoutException {
        // A fixed deadline makes each wakeup wait only the time left, e.g. a 2 s timeout woken at
        // 0.5 s waits 1.5 s more.
        long end = System.nanoTime() + unit.toNanos(timeout);
        while (value == null) {
            long left = end - System.nanoTime();
            if (left <= 0) {
                throw new TimeoutException();
            }
            TimeUnit.NANOSECONDS.timedWait(this, left);
        }
        return report();
    }

    private boolean complete(Object outcome, boolean overSource) {
        List<Runnable> toRun;
        synchronized (this) {
            // Fails when already done, or when following a source and the caller is setResult, so
            // setResult after setFuture returns false.
            if (value != null || (source != null && !overSource)) {
                return false;
            }
            value = outcome;
            notifyAll();
            // Listeners are copied and cleared under the lock, then run outside it, so they may
            // call back into this future.
            toRun = new ArrayList<>(listeners);
            listeners.clear();
        }
        for (Runnable listener : toRun) {
            listener.run();
        }
        return true;
    }

    private Object report() throws ExecutionException {
        if (value instanceof CancelledState) {
            throw new CancellationException();
        }
        if (value instanceof Failure) {
            throw new ExecutionException(((Failure) value).cause);
        }
        return value == NULL ? null : value;
    }

    private static Object outcomeOf(Future<?> future) {
        if (future.isCancelled()) {
            return new CancelledState();
        }
        try {
            Object result = future.get();
            return result == null ? NULL : result;
        } catch (ExecutionException e) {
            // Unwrapped so report wraps the original cause once; other exceptions, like
            // InterruptedException, become the cause themselves.
            return new Failure(e.getCause());
        } catch (Exception e) {
            return new Failure(e);
        }
    }

    private static final class Failure {
        final Throwable cause;

        Failure(Throwable cause) {
            this.cause = cause;
        }
    }
}
