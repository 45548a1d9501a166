package app.relay;

/** Passes events on to a listener. */
public final class ListenerBridge {
    public final Object listener;

    public ListenerBridge(Object listener) {
        this.listener = listener;
    }
}
