package app.io;

import app.extractor.SeekIndex;

/** A media source read from start to end, prepared once its seek index is known. */
public final class ProgressiveSource {
    /** Told of the source's duration, seekability and liveness; the caller's. */
    public interface Listener {
        void onSourceInfoRefreshed(long durationUs, boolean seekable, boolean live);
    }

    public final Listener listener;
    public Object metadataHeaders;
    public SeekIndex seekIndex;
    public long durationUs;
    public boolean isLive;
    public boolean lengthKnown;
    public int dataType;
    public boolean prepared;

    public ProgressiveSource(Listener listener) {
        this.listener = listener;
    }

    public void finishPrepare() {
        prepared = true;
    }
}
