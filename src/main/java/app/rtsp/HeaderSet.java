package app.rtsp;

import app.collect.FrozenListMultimap;
import app.header.HeaderBuilder;

import java.util.List;

/** A request's headers, read-only. */
public final class HeaderSet {
    public final FrozenListMultimap<String, String> values;

    public HeaderSet(HeaderBuilder builder) {
        values = new FrozenListMultimap<>(builder.map);
    }

    /** The first value of name, or null. */
    public String get(String name) {
        List<String> list = values.get(name);
        return list.isEmpty() ? null : list.get(0);
    }
}
