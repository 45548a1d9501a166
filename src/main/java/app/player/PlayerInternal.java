package app.player;

/** The player's playback thread side. */
public final class PlayerInternal {
    /** Read when the class is first used. */
    public static int sentinel;
}
