/*
 * The constructor seeds ConstraintTracker's currentState with one read, so manager must be
 * assigned before it.
 */
package tracking;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import app.constraint.ConstraintTracker;

/** Reads the active network's state from ConnectivityManager. */
public class NetworkStateTracker extends ConstraintTracker {
    private final ConnectivityManager manager;

    public NetworkStateTracker(Context context) {
        manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        currentState = readSystemState();
    }

    @Override
    public NetworkState readSystemState() {
        NetworkInfo info = manager.getActiveNetworkInfo();
        // With no active network info is null, making connected and notRoaming false while metered
        // still comes from the manager.
        return new NetworkState(info != null && info.isConnected(), manager.isActiveNetworkMetered(),
                info != null && !info.isRoaming());
    }
}
