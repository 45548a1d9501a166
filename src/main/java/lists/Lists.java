/*
 * Turns an array into an unmodifiable List through List.of, which throws on null elements.
 */
package lists;

import java.util.List;

public final class Lists {
    private Lists() {
    }

    public static <T> List<T> listOf(T[] items) {
        return List.of(items);
    }
}
