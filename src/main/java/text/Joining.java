package text;

import java.util.StringJoiner;
import java.util.function.Function;

public final class Joining {
    private Joining() {
    }

    /**
     * Joins the items, each made text by transform. Bits 0, 1 and 2 of defaults replace separator,
     * prefix and postfix by their defaults ", ", "" and "".
     */
    public static String joinToString(Iterable<?> items, CharSequence separator, CharSequence prefix,
            CharSequence postfix, Function<Object, CharSequence> transform, int defaults) {
        StringJoiner joiner = new StringJoiner((defaults & 1) != 0 ? ", " : separator,
                (defaults & 2) != 0 ? "" : prefix, (defaults & 4) != 0 ? "" : postfix);
        for (Object item : items) {
            joiner.add(transform.apply(item));
        }
        return joiner.toString();
    }
}
