/*
 * A cursor over a byte array: position starts at zero, each read or skip advances it, and skips
 * are not bounds-checked.
 */
package util;

/** Reads big-endian values from a byte array. */
public final class ParsableByteArray {
    public final byte[] data;
    public int position;

    public ParsableByteArray(int size) {
        this(new byte[size]);
    }

    public ParsableByteArray(byte[] data) {
        this.data = data;
    }

    public void setPosition(int position) {
        this.position = position;
    }

    public void skipBytes(int count) {
        position += count;
    }

    public int readUnsignedByte() {
        return data[position++] & 0xFF;
    }

    public int readUnsignedInt24() {
        return readUnsignedByte() << 16 | readUnsignedByte() << 8 | readUnsignedByte();
    }

    public int readInt() {
        // Big-endian; a top byte of 0x80 or more gives a negative int, which Id3Decoder rejects as
        // a frame size.
        return readUnsignedInt24() << 8 | readUnsignedByte();
    }

    /** Reads four bytes of seven bits each, as ID3 stores sizes. */
    public int readSynchSafeInt() {
        // Example: bytes 00 00 02 01 give 2<<7 | 1 = 257.
        return readUnsignedByte() << 21 | readUnsignedByte() << 14 | readUnsignedByte() << 7 | readUnsignedByte();
    }
}
