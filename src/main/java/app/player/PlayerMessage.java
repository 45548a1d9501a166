package app.player;

/** A message for a target, marked processed once handled. */
public final class PlayerMessage {
    public final MessageTarget target;
    public final int type;
    public final Object payload;
    public boolean processed;

    public PlayerMessage(MessageTarget target, int type, Object payload) {
        this.target = target;
        this.type = type;
        this.payload = payload;
    }

    public synchronized void markAsProcessed(boolean delivered) {
        processed = true;
    }
}
