package app.frame;

import app.extractor.StreamInfo;
import app.rtsp.LongHolder;
import app.util.ByteScanner;

/** Checks FLAC frame headers. */
public final class FrameHeader {
    private static final int[] SAMPLE_RATES = {0, 88200, 176400, 192000, 8000, 16000, 22050, 24000, 32000, 44100, 48000, 96000};
    private static final int[] SAMPLE_SIZES = {0, 8, 12, -1, 16, 20, 24, 32};

    private FrameHeader() {
    }

    /**
     * Whether the scanner holds, from its start, a FLAC frame header with the sync code (0xFFF8
     * fixed or 0xFFF9 variable block size) that fits info and has a right CRC-8. On a match the
     * frame's first sample number goes into holder.
     */
    public static boolean matches(ByteScanner scanner, StreamInfo info, int syncCode, LongHolder holder) {
        scanner.position = 0;
        int sync = scanner.read() << 8 | scanner.read();
        if (sync != syncCode || (sync & 0xFFFE) != 0xFFF8) {
            return false;
        }
        int b = scanner.read();
        int blockCode = b >> 4;
        int rateCode = b & 15;
        b = scanner.read();
        int channelCode = b >> 4;
        int sizeCode = b >> 1 & 7;
        boolean variable = (sync & 1) == 1;
        if (b < 0 || (b & 1) != 0 || blockCode == 0 || rateCode == 15
                || (rateCode != 0 && rateCode < 12 && SAMPLE_RATES[rateCode] != info.sampleRate)
                || channelCode > 10 || (channelCode < 8 ? channelCode + 1 : 2) != info.channels
                || (sizeCode != 0 && SAMPLE_SIZES[sizeCode] != info.bitsPerSample)) {
            return false;
        }
        // The frame number (fixed) or sample number (variable), UTF-8 coded in up to 6 or 7 bytes.
        b = scanner.read();
        int extra = Integer.numberOfLeadingZeros(~b << 24);
        if (extra == 1 || extra > (variable ? 7 : 6)) {
            return false;
        }
        long number = b & (0x7F >> extra);
        for (int i = 1; i < extra; i++) {
            b = scanner.read();
            if ((b & 0xC0) != 0x80) {
                return false;
            }
            number = number << 6 | (b & 0x3F);
        }
        int blockSize = blockCode == 1 ? 192 : blockCode < 6 ? 576 << (blockCode - 2)
                : blockCode == 6 ? scanner.read() + 1
                : blockCode == 7 ? (scanner.read() << 8 | scanner.read()) + 1 : 256 << (blockCode - 8);
        int rate = rateCode == 12 ? scanner.read() * 1000
                : rateCode == 13 ? scanner.read() << 8 | scanner.read()
                : rateCode == 14 ? (scanner.read() << 8 | scanner.read()) * 10 : info.sampleRate;
        if (blockSize > info.maxBlockSize || rate != info.sampleRate) {
            return false;
        }
        int crc = 0;
        for (int i = 0; i < scanner.position; i++) {
            crc ^= scanner.data[i] & 255;
            for (int bit = 0; bit < 8; bit++) {
                crc = (crc << 1 ^ ((crc & 0x80) != 0 ? 7 : 0)) & 255;
            }
        }
        if (scanner.read() != crc) {
            return false;
        }
        holder.value = variable ? number : number * info.maxBlockSize;
        return true;
    }
}
