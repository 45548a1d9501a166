package app.work;

import java.util.HashMap;
import java.util.Map;

/** Keeps the work running now, by token, and stops it on request. */
public final class WorkProcessor {
    public final Map<WorkToken, WorkRunner> running = new HashMap<>();

    /** Stops the token's work for reason; false when it was not running. */
    public boolean stopWork(WorkToken token, int reason) {
        WorkRunner runner;
        synchronized (this) {
            runner = running.remove(token);
        }
        if (runner == null) {
            return false;
        }
        runner.interrupt(reason);
        return true;
    }
}
