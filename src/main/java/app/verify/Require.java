/*
 * Precondition checks: each throws its exception, with no message, when the check fails.
 */
package app.verify;

public final class Require {
    private Require() {
    }

    public static void state(boolean expression) {
        if (!expression) {
            throw new IllegalStateException();
        }
    }

    public static void argument(boolean expression) {
        if (!expression) {
            throw new IllegalArgumentException();
        }
    }

    /**
     * Returns the reference itself, so the check can sit inside an assignment or argument.
     */
    public static <T> T notNull(T reference) {
        if (reference == null) {
            throw new NullPointerException();
        }
        return reference;
    }
}
