package app.player;

/** Told of the player's events; the caller's. */
public interface PlayerListener {
    void onEvent(int event, Object value);
}
