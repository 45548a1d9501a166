package app.constraint;

/** Tracks one device state that work constraints rest on. */
public abstract class ConstraintTracker {
    public Object currentState;

    public abstract Object readSystemState();
}
