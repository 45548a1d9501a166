package app.license;

import android.content.SharedPreferences;

/** Where licence check results are kept. */
public final class CheckStore {
    public final SharedPreferences preferences;

    public CheckStore(SharedPreferences preferences) {
        this.preferences = preferences;
    }
}
