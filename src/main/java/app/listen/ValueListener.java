package app.listen;

/** Receives a value; the caller's. */
public interface ValueListener {
    void onValue(Object value);
}
