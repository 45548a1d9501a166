package app.startup;

import android.content.Context;
import android.util.Log;

/**
 * A startup step; kind 0, the only one, is the profile install. Installing a profile is a device
 * feature: this plain stand-in only logs.
 */
public final class StartupTask implements Runnable {
    private final Context context;

    public StartupTask(Context context, int kind) {
        this.context = context;
    }

    @Override
    public void run() {
        Log.d("ProfileInstaller", "Profile install skipped for " + context.getPackageName());
    }
}
