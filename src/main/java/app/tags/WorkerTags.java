package app.tags;

/** Log tags of the workers. */
public final class WorkerTags {
    public static final String TAG = "ConstraintTrkngWrkr";
}
