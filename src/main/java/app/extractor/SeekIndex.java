package app.extractor;

/** Where a stream can be sought, and how long it lasts. */
public interface SeekIndex {
    long durationUs();

    boolean isSeekable();
}
