package app.player;

/** An event's value for the player's listeners; kind names the callback it stands for. */
public final class EventInvoker {
    public final Object value;

    public EventInvoker(int kind, Object value) {
        this.value = value;
    }
}
