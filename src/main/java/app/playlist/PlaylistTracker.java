package app.playlist;

import android.net.Uri;

import java.util.HashMap;
import java.util.Map;

/** The playlists in use, each in a bundle under its URI. */
public final class PlaylistTracker {
    public final Map<Uri, PlaylistBundle> bundles = new HashMap<>();
}
