package app.player;

/** Receives player messages; the caller's. */
public interface MessageTarget {
    void handleMessage(int type, Object payload) throws PlaybackFailure;
}
