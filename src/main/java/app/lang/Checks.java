/*
 * Static null checks that throw NullPointerException with a message naming the value, plus a
 * last-element lookup.
 */
package app.lang;

import java.util.List;

public final class Checks {
    private Checks() {
    }

    public static void checkParameter(Object value, String name) {
        if (value == null) {
            throw new NullPointerException("Parameter specified as non-null is null: " + name);
        }
    }

    public static void checkValue(Object value, String expression) {
        if (value == null) {
            throw new NullPointerException(expression + " must not be null");
        }
    }

    public static Object lastOf(List list) {
        // An empty list gives get(-1), which throws IndexOutOfBoundsException.
        return list.get(list.size() - 1);
    }
}
