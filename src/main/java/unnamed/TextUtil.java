package unnamed;

public final class TextUtil {
    private TextUtil() {
    }

    /** a followed by b; a null b throws NullPointerException. */
    public static String concat(String a, String b) {
        return a.concat(b);
    }
}
