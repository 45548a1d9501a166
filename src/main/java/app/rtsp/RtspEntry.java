package app.rtsp;

/** An RTSP message entry that a handler can be built on with its lines. */
public final class RtspEntry {
}
