package unnamed;

public final class Unchecked {
    private Unchecked() {
    }

    /** Marks a value taken on an unchecked cast; it is used as it is. */
    public static void requireType(Object value) {
    }
}
