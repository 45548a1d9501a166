package app.util;

/** Reads bytes from data up to a limit. */
public final class ByteScanner {
    public final byte[] data;
    public int position;
    private int limit;

    public ByteScanner(int size) {
        data = new byte[size];
        limit = size;
    }

    public void setLimit(int limit) {
        this.limit = limit;
    }

    /** The next byte, unsigned, or -1 at the limit. */
    public int read() {
        return position < limit ? data[position++] & 255 : -1;
    }
}
