package app.common;

import android.content.SharedPreferences;

import app.license.CheckDispatcher;
import app.license.CheckListener;
import app.license.CheckStore;

/** What a licence check works with. By default it carries out store actions in its own store. */
public final class CheckContext implements CheckListener {
    public final CheckStore store;
    public final CheckDispatcher dispatcher;
    public CheckListener listener = this;

    public CheckContext(CheckStore store, CheckDispatcher dispatcher) {
        this.store = store;
        this.dispatcher = dispatcher;
    }

    /** "write" marks key as true in the store, "clear" removes it. */
    @Override
    public void onStoreAction(String action, String key) {
        SharedPreferences.Editor editor = store.preferences.edit();
        (action.equals("write") ? editor.putBoolean(key, true) : editor.remove(key)).apply();
    }
}
