package app.rtsp;

import java.util.List;

/** Receives the lines of RTSP responses for a client. */
public final class MessageListener {
    public final RtspClient client;

    public MessageListener(RtspClient client) {
        this.client = client;
    }

    /**
     * Hands a response (status line, headers, blank line, body) to the client: the request
     * pending under the response's CSeq is answered and leaves pendingRequests.
     */
    public static void deliver(MessageListener listener, List<String> lines) {
        RtspClient.logMessage(listener.client, lines);
        for (int i = 1; i < lines.size() && !lines.get(i).isEmpty(); i++) {
            String line = lines.get(i);
            int colon = line.indexOf(':');
            if (colon > 0 && line.substring(0, colon).trim().equalsIgnoreCase("CSeq")) {
                listener.client.pendingRequests.remove(Integer.parseInt(line.substring(colon + 1).trim()));
                return;
            }
        }
    }
}
