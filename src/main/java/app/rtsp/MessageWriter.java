package app.rtsp;

import app.collect.FrozenArrayList;

import java.io.IOException;
import java.io.OutputStream;
import java.io.UncheckedIOException;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/** Writes RTSP messages as text to the connection. */
public final class MessageWriter {
    /** Method names by number less one. */
    static final String[] METHODS = ("ANNOUNCE DESCRIBE GET_PARAMETER OPTIONS PAUSE PLAY PLAY_NOTIFY"
            + " RECORD REDIRECT SETUP SET_PARAMETER TEARDOWN").split(" ");

    private final OutputStream connection;

    public MessageWriter(OutputStream connection) {
        this.connection = connection;
    }

    /** The request as RTSP/1.0 lines: request line, one line per header value, blank line, body. */
    public static FrozenArrayList<String> toLines(RtspRequest request) {
        List<String> lines = new ArrayList<>();
        lines.add(METHODS[request.method - 1] + " " + request.uri + " RTSP/1.0");
        for (Map.Entry<String, ? extends List<String>> entry : request.headers.values.map.entrySet()) {
            for (String value : entry.getValue()) {
                lines.add(entry.getKey() + ": " + value);
            }
        }
        lines.add("");
        lines.add(request.body);
        return new FrozenArrayList<>(lines.toArray());
    }

    /** Sends the lines joined by CRLF. */
    public void send(List<String> lines) {
        try {
            connection.write(String.join("\r\n", lines).getBytes(StandardCharsets.UTF_8));
            connection.flush();
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }
}
