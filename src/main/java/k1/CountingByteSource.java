/*
 * Forwards open, read and close to the wrapped source unchanged and adds each successful read's
 * size to bytesRead, which open never resets.
 */
package k1;

import f1.MediaException;

import java.io.IOException;

/** Passes calls through to a source and counts the bytes read from it. */
public final class CountingByteSource implements ByteSource {
    public final ByteSource source;
    public long bytesRead;

    public CountingByteSource(ByteSource source) {
        this.source = source;
    }

    @Override
    public void open(SourceSpec spec) throws SourceException {
        source.open(spec);
    }

    @Override
    public int read(byte[] buffer, int offset, int length) throws MediaException {
        int n = source.read(buffer, offset, length);
        // -1 marks the end of input, not a count; adding it would lower the total.
        if (n != -1) {
            bytesRead += n;
        }
        return n;
    }

    @Override
    public void close() throws IOException {
        source.close();
    }
}
