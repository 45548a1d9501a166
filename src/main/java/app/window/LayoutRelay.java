package app.window;

import app.layout.LayoutInfo;

import java.util.function.Consumer;

/** Passes layout changes on to its consumer. */
public final class LayoutRelay {
    public final Consumer<LayoutInfo> consumer;

    public LayoutRelay(Consumer<LayoutInfo> consumer) {
        this.consumer = consumer;
    }
}
