package app.strict;

/** The strict mode policy in force. */
public final class StrictModePolicy {
    /** The penalty flags. */
    public static int flags;
}
