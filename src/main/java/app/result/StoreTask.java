package app.result;

import app.license.CheckListener;

/** Hands a store action ("write" or "clear") on a key to the listeners. */
public final class StoreTask implements Runnable {
    private final String action;
    private final String key;
    private final CheckListener[] listeners;

    /** kind and flags are taken as the callers give them (9 and 0) and not used. */
    public StoreTask(String action, String key, CheckListener[] listeners, int kind, int flags) {
        this.action = action;
        this.key = key;
        this.listeners = listeners;
    }

    @Override
    public void run() {
        for (CheckListener listener : listeners) {
            listener.onStoreAction(action, key);
        }
    }
}
