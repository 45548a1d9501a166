/*
 * Reads a whole byte source into a growable array. readAll resets the counting wrapper's byte
 * count and opens the source. It then keeps reading into the unused tail of the buffer, doubling
 * the buffer whenever it is full, until read returns -1, and closes the wrapper whatever happens.
 * The serial number is taken from a shared counter at construction, and cancel does nothing.
 */
package app.io;

import f1.MediaException;
import g2.Loadable;
import ic.SourceUtil;
import k1.ByteSource;
import k1.CountingByteSource;
import k1.SourceException;
import k1.SourceSpec;
import java.io.UnsupportedEncodingException;
import java.util.Arrays;

public final class ByteStreamLoader implements Loadable {
    public final CountingByteSource reader;
    public final long serial;
    public final SourceSpec source;
    public byte[] buffer;

    public ByteStreamLoader(ByteSource reader, SourceSpec source) {
        this.serial = LoadInfo.idCounter.getAndIncrement();
        this.source = source;
        this.reader = new CountingByteSource(reader);
    }

    @Override
    public final void cancel() {
    }

    @Override
    public final void readAll() throws MediaException, UnsupportedEncodingException, SourceException {
        // The buffer is kept between calls, so resetting the count makes the next fill start at
        // offset zero.
        this.reader.bytesRead = 0;

        try {
            this.reader.open(this.source);

            // Grow the buffer by doubling until the source reports end of input.
            int i;
            byte[] buffer;
            do {
                // The count is used as the write offset. For example, once 1024 bytes fill the
                // first array, i equals its length and the next pass copies into a 2048-byte
                // array.
                i = (int)this.reader.bytesRead;
                if(this.buffer == null) {
                    this.buffer = new byte[1024];
                }
                else if(i == this.buffer.length) {
                    this.buffer = Arrays.copyOf(this.buffer, this.buffer.length * 2);
                }

                buffer = this.buffer;
            }
            while(this.reader.read(buffer, i, buffer.length - i) != -1);
        }
        finally {
            SourceUtil.closeQuietly(this.reader);
        }

    }
}
