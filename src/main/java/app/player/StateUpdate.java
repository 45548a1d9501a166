package app.player;

/** A new playback state, standing for count pending updates, with a position change reason if hasReason. */
public final class StateUpdate {
    public final PlaybackState newState;
    public final int count;
    public final boolean hasReason;
    public final int reason;

    public StateUpdate(PlaybackState newState, int count, boolean hasReason, int reason) {
        this.newState = newState;
        this.count = count;
        this.hasReason = hasReason;
        this.reason = reason;
    }
}
