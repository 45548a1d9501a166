/*
 * Holds the STREAMINFO values that FrameHeader compares each frame header against.
 */
package app.extractor;

/** The values of a FLAC stream's STREAMINFO block that frames are checked against. */
public final class StreamInfo {
    /**
     * In samples; bigger blocks fail the check, and a fixed-size frame number times this gives its
     * first sample, e.g. 3 × 4096 = 12288.
     */
    public final int maxBlockSize;
    public final int minFrameSize;
    public final int sampleRate;
    public final int channels;
    public final int bitsPerSample;
    public final long totalSamples;

    public StreamInfo(int maxBlockSize, int minFrameSize, int sampleRate, int channels, int bitsPerSample, long totalSamples) {
        this.maxBlockSize = maxBlockSize;
        this.minFrameSize = minFrameSize;
        this.sampleRate = sampleRate;
        this.channels = channels;
        this.bitsPerSample = bitsPerSample;
        this.totalSamples = totalSamples;
    }
}
