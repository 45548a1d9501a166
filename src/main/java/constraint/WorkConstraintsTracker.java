package constraint;

/** Tracks the constraints of work; its tag names it in the log. */
public final class WorkConstraintsTracker {
    public static final String TAG = "WorkConstraintsTracker";

    private WorkConstraintsTracker() {
    }
}
