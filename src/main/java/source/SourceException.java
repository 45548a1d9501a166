package source;

import java.io.IOException;

/** A media source's fatal error. */
public class SourceException extends IOException {
    public SourceException(String message) {
        super(message);
    }
}
