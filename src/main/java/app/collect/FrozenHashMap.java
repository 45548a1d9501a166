/*
 * Immutable map that copies its source once and keeps the source's iteration order.
 */
package app.collect;

import java.util.AbstractMap;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;

/** A read-only map that keeps the order of its keys. */
public final class FrozenHashMap<K, V> extends AbstractMap<K, V> {
    public static final FrozenHashMap EMPTY = new FrozenHashMap<>(Collections.emptyMap());

    private final Map<K, V> map;

    public FrozenHashMap(Map<? extends K, ? extends V> map) {
        // The copy detaches this map from later source changes; the wrapper rejects writes.
        this.map = Collections.unmodifiableMap(new LinkedHashMap<>(map));
    }

    @Override
    public FrozenSet<K> keySet() {
        // Builds a new FrozenSet copy of the keys on each call.
        return new FrozenSet<>(map.keySet());
    }

    @Override
    public Set<Entry<K, V>> entrySet() {
        return map.entrySet();
    }
}
