package app.channel;

/** A channel: each call made on it reaches the handler that listens on it. */
public final class ChannelInvoker {
    public final CallHandler handler;

    public ChannelInvoker(CallHandler handler) {
        this.handler = handler;
    }

    public void invoke(String method, Object arguments, Object result) {
        handler.onCall(method, arguments, result);
    }
}
