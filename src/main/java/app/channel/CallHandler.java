package app.channel;

/** The caller's handler of the calls made on a channel. */
public interface CallHandler {
    void onCall(String method, Object arguments, Object result);
}
