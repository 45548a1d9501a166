package app.rtsp;

/** An error of an RTSP session. */
public class RtspFailure extends Exception {
    public RtspFailure(Throwable cause) {
        super(cause);
    }
}
