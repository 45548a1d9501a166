package app.inject;

import app.defer.DeferredHandler;
import app.provide.ValueProvider;

/** Gives the value of a delegate that may be provided later, once. */
public final class DeferredProvider implements ValueProvider {
    /** The delegate until one is provided: gives null. */
    public static final ValueProvider EMPTY = () -> null;

    public volatile ValueProvider delegate = EMPTY;
    public DeferredHandler handler;

    public DeferredProvider(DeferredHandler handler) {
        this.handler = handler;
    }

    @Override
    public Object get() {
        return delegate.get();
    }
}
