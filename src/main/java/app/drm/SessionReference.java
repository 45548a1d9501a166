package app.drm;

/** A hold on a DRM session of a manager, until released. */
public final class SessionReference {
    public final SessionManager manager;
    public final Object eventDispatcher;
    public boolean released;
    public DrmSession session;

    public SessionReference(SessionManager manager, Object eventDispatcher) {
        this.manager = manager;
        this.eventDispatcher = eventDispatcher;
    }
}
