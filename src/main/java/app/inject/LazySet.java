package app.inject;

import app.provide.ValueProvider;

import java.util.Collections;
import java.util.HashSet;
import java.util.Set;

/** A set of provided values, resolved on first get; providers added before then wait in pending. */
public final class LazySet implements ValueProvider {
    public Set<Object> values;
    public final Set<ValueProvider> pending = new HashSet<>();

    @Override
    public synchronized Object get() {
        if (values == null) {
            values = new HashSet<>();
            for (ValueProvider provider : pending) {
                values.add(provider.get());
            }
            pending.clear();
        }
        return Collections.unmodifiableSet(values);
    }
}
