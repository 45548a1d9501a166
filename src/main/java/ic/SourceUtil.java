package ic;

import java.io.Closeable;
import java.io.IOException;

public final class SourceUtil {
    private SourceUtil() {
    }

    /** Closes the source, ignoring a failure to close. */
    public static void closeQuietly(Closeable source) {
        try {
            source.close();
        } catch (IOException ignored) {
        }
    }
}
