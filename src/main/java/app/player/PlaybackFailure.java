package app.player;

/** A failure while playing. */
public class PlaybackFailure extends Exception {
    public PlaybackFailure(String message) {
        super(message);
    }
}
