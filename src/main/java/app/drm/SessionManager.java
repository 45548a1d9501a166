package app.drm;

import android.os.Looper;

import app.media.MediaFormat;

import java.util.HashSet;
import java.util.Set;

/** Hands out DRM sessions while prepared, and keeps the references that hold them. */
public final class SessionManager {
    public int prepareCount;
    public Looper playbackLooper;
    public final Set<SessionReference> references = new HashSet<>();

    public DrmSession acquire(Looper looper, Object eventDispatcher, MediaFormat format, boolean placeholder) {
        return new DrmSession(looper, format);
    }
}
