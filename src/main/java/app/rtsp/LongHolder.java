package app.rtsp;

/** A long that a callee sets. */
public final class LongHolder {
    public long value;
}
