package app.collect;

import java.util.Collection;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/** A read-only map from each key to a list of values. */
public final class FrozenListMultimap<K, V> {
    public final FrozenHashMap<K, FrozenList<V>> map;

    public FrozenListMultimap(Map<K, ? extends Collection<V>> source) {
        Map<K, FrozenList<V>> copy = new LinkedHashMap<>();
        for (Map.Entry<K, ? extends Collection<V>> entry : source.entrySet()) {
            copy.put(entry.getKey(), FrozenList.copyOf(entry.getValue()));
        }
        map = new FrozenHashMap<>(copy);
    }

    /** The values of key, empty when there are none. */
    public List<V> get(K key) {
        List<V> values = map.get(key);
        return values == null ? Collections.emptyList() : values;
    }
}
