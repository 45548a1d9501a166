package app.hls;

import app.playlist.PlaylistTracker;

/** Uses the playlists of its PlaylistTracker. */
public final class PlaylistClient {
    public final Object tracker;

    public PlaylistClient(PlaylistTracker tracker) {
        this.tracker = tracker;
    }
}
