package app.rtsp;

import android.util.Log;
import android.util.SparseArray;

import java.io.OutputStream;
import java.util.List;

/** One RTSP session's client: it writes requests to its connection and tracks them by CSeq. */
public final class RtspClient {
    public final String userAgent;
    public final MessageWriter writer;
    /** Requests sent and not yet answered, by CSeq. */
    public final SparseArray<RtspRequest> pendingRequests = new SparseArray<>();
    /** Set when the server asks for authentication. */
    public Authenticator authenticator;
    /** "user:password", as in a URI's user info. */
    public String credentials;
    public String sessionId;
    /** The last error reported. */
    public RtspFailure error;

    public RtspClient(String userAgent, OutputStream connection) {
        this.userAgent = userAgent;
        this.writer = new MessageWriter(connection);
    }

    public static void reportError(RtspClient client, RtspFailure failure) {
        client.error = failure;
        Log.e("RtspClient", "RTSP error", failure);
    }

    public static void logMessage(RtspClient client, List<String> lines) {
        Log.d("RtspClient", String.join("\n", lines));
    }
}
