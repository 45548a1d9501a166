package k1;

import f1.MediaException;

import java.io.Closeable;

/** The caller's source of bytes: opened, read until read returns -1, then closed. */
public interface ByteSource extends Closeable {
    void open(SourceSpec spec) throws SourceException;

    int read(byte[] buffer, int offset, int length) throws MediaException;
}
