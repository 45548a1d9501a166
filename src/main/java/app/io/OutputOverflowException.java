/*
 * An IOException whose message is built in different ways by different constructors. It can
 * describe a flat-array write overflow, a sample queue that could not be bound by MIME type, or a
 * source-to-target file pair with an optional reason. It can also take its message from a cause.
 */
package app.io;

import com.google.android.gms.internal.measurement.i2_2;

import java.io.File;
import java.io.IOException;

import unnamed.TextUtil;

// Several constructors pick their message from a kind code.
public class OutputOverflowException extends IOException {
    /**
     * The index error becomes the cause, and the message is the fixed overflow text.
     */
    public OutputOverflowException(IndexOutOfBoundsException exception) {
        super("CodedOutputStream was writing to a flat byte array and ran out of space.", exception);
    }

    public OutputOverflowException(int kind, String message, IndexOutOfBoundsException cause) {
        // Kinds 7 and 9 prefix the overflow text to message, and kind 7 prints a null message as
        // "null". Every other kind uses message alone.
        super(kind != 7 ? kind != 9 ? message : TextUtil.concat("CodedOutputStream was writing to a flat byte array and ran out of space.: ", message) : "CodedOutputStream was writing to a flat byte array and ran out of space.: ".concat(String.valueOf(message)), cause);
    }

    public OutputOverflowException(String mimeType, int kind) {
        // Kind 3 uses mimeType as the whole message, and any other kind combines it with the
        // sample-queue binding text.
        super(kind != 3 ? i2_2.m("Unable to bind a sample queue to TrackGroup with MIME type ", mimeType, ".") : mimeType);
    }

    public OutputOverflowException() {
    }

    public OutputOverflowException(String message) {
        super(message);
    }

    public OutputOverflowException(String message, Throwable cause) {
        super(message, cause);
    }

    public OutputOverflowException(Throwable cause) {
        super(cause);
    }

    public OutputOverflowException(File source, File target, String reason) {
        super(OutputOverflowException.describe(source, target, reason));
    }

    public OutputOverflowException(int type, Throwable cause) {
        super(OutputOverflowException.messageFor(type, cause), cause);
    }

    /**
     * Example: source a, target b and reason r give "a -> b: r". A null target or reason drops its
     * part, but source must be non-null because toString is called on it.
     */
    private static String describe(File source, File target, String reason) {
        StringBuilder message = new StringBuilder(source.toString());
        if(target != null) {
            message.append(" -> " + target);
        }

        if(reason != null) {
            message.append(": " + reason);
        }

        return message.toString();
    }

    /**
     * Type 6 gives "Unexpected <simple class name>: <message>" and needs a non-null cause. Other
     * types use the cause's toString, or null when there is no cause.
     */
    private static String messageFor(int type, Throwable cause) {
        if(type != 6) {
            return cause == null ? null : cause.toString();
        }

        return "Unexpected " + cause.getClass().getSimpleName() + ": " + cause.getMessage();
    }
}
