package id3;

import java.io.ByteArrayOutputStream;
import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import decoding.DecoderFactory;
import media.Metadata;
import util.ParsableByteArray;

/**
 * Decodes an ID3v2 tag (versions 2.2 to 2.4) into its text frames. Frames that are compressed,
 * encrypted or otherwise transformed, user-defined text frames and other frames are skipped.
 */
public final class Id3Decoder {
    private static final Charset[] ENCODINGS = {
        StandardCharsets.ISO_8859_1, StandardCharsets.UTF_16, StandardCharsets.UTF_16BE, StandardCharsets.UTF_8
    };

    /** @param factory the factory that picked this decoder */
    public Id3Decoder(DecoderFactory factory) {
    }

    /** Decodes the tag in the first size bytes of data, its header included; null if it is none. */
    public Metadata decode(int size, byte[] data) {
        int version = size < 10 ? 0 : data[3];
        if (version < 2 || version > 4 || data[0] != 'I' || data[1] != 'D' || data[2] != '3') {
            return null;
        }
        int flags = data[5];
        byte[] body = Arrays.copyOfRange(data, 10, size);
        if ((flags & 0x80) != 0 && version < 4) {
            body = removeUnsynchronization(body);
        }
        ParsableByteArray in = new ParsableByteArray(body);
        if ((flags & 0x40) != 0 && version > 2) {
            // The extended header: its size excludes its size field in 2.3 and includes it in 2.4.
            in.skipBytes(version == 3 ? in.readInt() : in.readSynchSafeInt() - 4);
        }
        int idLength = version == 2 ? 3 : 4;
        List<TextFrame> frames = new ArrayList<>();
        while (body.length - in.position >= idLength * 2 + (version == 2 ? 0 : 2)) {
            String id = new String(body, in.position, idLength, StandardCharsets.ISO_8859_1);
            in.skipBytes(idLength);
            int frameSize = version == 2 ? in.readUnsignedInt24() : version == 3 ? in.readInt() : in.readSynchSafeInt();
            int frameFlags = version == 2 ? 0 : in.readUnsignedByte() << 8 | in.readUnsignedByte();
            // A zero byte where an id should start is padding; a size past the end is damage.
            if (id.charAt(0) == 0 || frameSize < 0 || frameSize > body.length - in.position) {
                break;
            }
            if (id.charAt(0) == 'T' && !id.startsWith("TXX") && frameSize > 0 && (frameFlags & 0xFF) == 0) {
                frames.add(new TextFrame(id, decodeText(body, in.position, frameSize)));
            }
            in.skipBytes(frameSize);
        }
        return new Metadata(frames);
    }

    /** Decodes an encoding byte and the text after it, up to its first terminator. */
    private static String decodeText(byte[] data, int offset, int length) {
        int encoding = data[offset];
        if (encoding < 0 || encoding > 3) {
            return "";
        }
        String text = new String(data, offset + 1, length - 1, ENCODINGS[encoding]);
        int end = text.indexOf('\0');
        return end < 0 ? text : text.substring(0, end);
    }

    /** Turns each 0xFF 0x00 pair back into 0xFF. */
    private static byte[] removeUnsynchronization(byte[] data) {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        for (int i = 0; i < data.length; i++) {
            out.write(data[i]);
            if (data[i] == (byte) 0xFF && i + 1 < data.length && data[i + 1] == 0) {
                i++;
            }
        }
        return out.toByteArray();
    }
}
