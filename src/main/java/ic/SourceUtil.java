package ic;

import files.FileHelper;

import java.io.Closeable;

public final class SourceUtil {
    private SourceUtil() {
    }

    /** Closes the source, ignoring a failure to close. */
    public static void closeQuietly(Closeable source) {
        FileHelper.closeQuietly(source);
    }
}
