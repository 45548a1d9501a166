package extract;

/**
 * Input that can be peeked ahead of its read position. The caller implements it; peekFully throws
 * java.io.EOFException, unchecked, when the input ends first.
 */
public interface ExtractorInput {
    void peekFully(byte[] target, int offset, int length);

    void advancePeekPosition(int length);

    void resetPeekPosition();
}
