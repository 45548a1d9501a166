package app.extractor;

import extract.ExtractorInput;

public interface PeekableInput extends ExtractorInput {
    long getPosition();

    long getPeekPosition();

    long getLength();

    /** Peeks up to length bytes, or gives -1 at the end of input. */
    int peek(byte[] target, int offset, int length);
}
