package app.player;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/** The player's listeners. */
public final class ListenerSet {
    public final List<PlayerListener> listeners = new CopyOnWriteArrayList<>();

    public void send(int event, EventInvoker invoker) {
        for (PlayerListener listener : listeners) {
            listener.onEvent(event, invoker.value);
        }
    }
}
