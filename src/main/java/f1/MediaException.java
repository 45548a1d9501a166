/*
 * An IOException subtype for media failures, carrying only a message.
 */
package f1;

import java.io.IOException;

public class MediaException extends IOException {
    public MediaException(String message) {
        super(message);
    }
}
