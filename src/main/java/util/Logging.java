/*
 * Forwards an error's tag, message and throwable unchanged to app.util.Logger.
 */
package util;

import app.util.Logger;

public final class Logging {
    private Logging() {
    }

    public static void error(String tag, String message, Throwable throwable) {
        Logger.error(tag, message, throwable);
    }
}
