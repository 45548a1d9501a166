package app.hls;

import android.net.Uri;

/** A media chunk, known by the playlist it came from. */
public final class ChunkInfo {
    public final Uri playlistUri;

    public ChunkInfo(Uri playlistUri) {
        this.playlistUri = playlistUri;
    }
}
