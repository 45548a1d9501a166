package app.observe;

/** Told a constraint's new state; the caller's. */
public interface ConstraintListener {
    void onConstraintChanged(Object state);
}
