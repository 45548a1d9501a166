package app.hls;

import android.util.Pair;

/** Loads HLS chunks; callbacks.first is its PlaylistClient. */
public final class HlsLoader {
    public final Pair callbacks;

    public HlsLoader(Pair callbacks) {
        this.callbacks = callbacks;
    }
}
