package app.header;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/** Gathers an RTSP request's headers, starting with CSeq, User-Agent and, when known, Session. */
public final class HeaderBuilder {
    public final Map<String, List<String>> map = new LinkedHashMap<>();

    public HeaderBuilder(int cseq, String userAgent, String sessionId) {
        add("CSeq", String.valueOf(cseq));
        add("User-Agent", userAgent);
        if (sessionId != null) {
            add("Session", sessionId);
        }
    }

    public void add(String name, String value) {
        map.computeIfAbsent(name, key -> new ArrayList<>()).add(value);
    }
}
