/*
 * Builds all four trackers from one Context; each reads its system state while being constructed,
 * so making Trackers queries the battery twice, storage once and the network once.
 */
package tracking;

import android.content.Context;

import app.constraint.ConstraintTracker;

/** The trackers of the device states that work constraints rest on. */
public class Trackers {
    public final ConstraintTracker batteryChargingTracker;
    public final ConstraintTracker batteryNotLowTracker;
    public final ConstraintTracker storageNotLowTracker;
    public final ConstraintTracker networkStateTracker;

    public Trackers(Context context) {
        // true tracks charging, false tracks battery not low.
        batteryChargingTracker = new BatteryTracker(context, true);
        batteryNotLowTracker = new BatteryTracker(context, false);
        storageNotLowTracker = new StorageTracker(context);
        networkStateTracker = new NetworkStateTracker(context);
    }
}
