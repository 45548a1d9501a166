package app.drm;

import android.os.Looper;

import app.media.MediaFormat;

/** A DRM session for a format, on a playback looper. DRM is a device feature: a plain stand-in. */
public final class DrmSession {
    public final Looper looper;
    public final MediaFormat format;

    public DrmSession(Looper looper, MediaFormat format) {
        this.looper = looper;
        this.format = format;
    }
}
