/*
 * The IOException that ByteSource.open declares for a source that fails to open.
 */
package k1;

import java.io.IOException;

public class SourceException extends IOException {
    public SourceException(String message) {
        super(message);
    }
}
