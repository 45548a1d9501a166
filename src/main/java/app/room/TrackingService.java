package app.room;

/** Tracks table changes for other processes. */
public final class TrackingService {
    /** Read when the class is first used. */
    public static int sentinel;
}
