/*
 * Each channel fixes one Log priority and tag when made; every helper puts its arguments after the
 * message as "message: a, b, c" and sends the line through log to Log.println.
 */
package measurement;

import android.util.Log;

/** Logs messages through android.util.Log at one priority under one tag. */
public final class LogChannel {
    private final int priority;
    private final String tag;

    public LogChannel(int priority, String tag) {
        this.priority = priority;
        this.tag = tag;
    }

    public void log(String message) {
        Log.println(priority, tag, message);
    }

    /**
     * A null argument is printed as the text null.
     */
    public void logOneArg(Object arg, String message) {
        log(message + ": " + arg);
    }

    public void logTwoArgs(Object arg1, Object arg2, String message) {
        log(message + ": " + arg1 + ", " + arg2);
    }

    public void logThreeArgs(Object arg1, Object arg2, Object arg3, String message) {
        log(message + ": " + arg1 + ", " + arg2 + ", " + arg3);
    }
}
