package messaging;

/** Handles one message that arrives on a channel. */
public interface MessageHandler {
    void onMessage(Object message);
}
