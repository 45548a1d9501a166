/*
 * Serves a fixed byte array as peekable input for tests. Each peek copies from the peek position
 * and moves it forward, while the read position stays at 0. peekFully needs the whole length, peek
 * may return fewer bytes or -1 at the end, and resetPeekPosition rewinds to the start.
 */
package testing;

import app.extractor.PeekableInput;

import java.io.EOFException;
import java.util.Arrays;

/** The caller's input for the tests: bytes read from position 0 and peeked ahead of it. */
public final class ByteInput implements PeekableInput {
    private final byte[] data;
    private int peekPosition;

    public ByteInput(byte[] data) {
        this.data = data;
    }

    @Override
    public void peekFully(byte[] target, int offset, int length) {
        if (peekPosition + length > data.length) {
            // sneakyThrow lets the checked EOFException escape although peekFully declares no
            // throws clause, and the position is left as it was.
            sneakyThrow(new EOFException());
        }
        System.arraycopy(data, peekPosition, target, offset, length);
        peekPosition += length;
    }

    @Override
    public int peek(byte[] target, int offset, int length) {
        if (peekPosition >= data.length) {
            return -1;
        }
        // With 10 bytes and the position at 8, a request for 5 copies 2 bytes and returns 2.
        int count = Math.min(length, data.length - peekPosition);
        System.arraycopy(data, peekPosition, target, offset, count);
        peekPosition += count;
        return count;
    }

    @Override
    public void advancePeekPosition(int length) {
        // There is no bounds check, so a position past the end makes the next peek return -1.
        peekPosition += length;
    }

    @Override
    public void resetPeekPosition() {
        peekPosition = 0;
    }

    @Override
    public long getPosition() {
        return 0;
    }

    @Override
    public long getPeekPosition() {
        return peekPosition;
    }

    @Override
    public long getLength() {
        return data.length;
    }

    /**
     * Appends the parts in argument order, and with no parts the result is an empty array.
     */
    public static byte[] concat(byte[]... parts) {
        byte[] all = new byte[0];
        for (byte[] part : parts) {
            int start = all.length;
            all = Arrays.copyOf(all, start + part.length);
            System.arraycopy(part, 0, all, start, part.length);
        }
        return all;
    }

    @SuppressWarnings("unchecked")
    private static <T extends Throwable> void sneakyThrow(Throwable thrown) throws T {
        // The cast is erased at runtime, so the throwable is thrown unchanged.
        throw (T) thrown;
    }
}
