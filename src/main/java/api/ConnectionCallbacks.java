package api;

/** The caller's connection callbacks. */
public interface ConnectionCallbacks extends client.BaseConnectionCallbacks {
}
