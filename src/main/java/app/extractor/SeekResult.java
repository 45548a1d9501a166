package app.extractor;

/** Where a seek search stands: type -1 (target before), -2 (target after) or 0 (found). */
public final class SeekResult {
    public final int type;
    public final long timestamp;
    public final long position;

    public SeekResult(int type, long timestamp, long position) {
        this.type = type;
        this.timestamp = timestamp;
        this.position = position;
    }
}
