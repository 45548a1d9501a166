/*
 * One shared instance, reached through get, whose debug writes straight to Log.d under the
 * caller's tag.
 */
package work;

import android.util.Log;

/** The work library's logger. */
public final class WorkLogger {
    private static final WorkLogger INSTANCE = new WorkLogger();

    public static WorkLogger get() {
        return INSTANCE;
    }

    public void debug(String tag, String message) {
        Log.d(tag, message);
    }
}
