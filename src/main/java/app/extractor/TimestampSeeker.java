package app.extractor;

/** Finds where a timestamp lies in a stream's bytes. */
public interface TimestampSeeker {
    SeekResult getSeekPoints(PeekableInput input, long targetTimestamp);
}
