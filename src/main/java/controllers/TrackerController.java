package controllers;

import app.constraint.ConstraintTracker;
import model.WorkSpec;
import tracking.NetworkState;

/**
 * A controller of one constraint, by kind: 0 charging, 1 battery not low, 2 network connected,
 * 3 unmetered network, 4 storage not low, 5 network not roaming, 6 metered network.
 */
public class TrackerController extends ConstraintController {
    private final int kind;

    public TrackerController(ConstraintTracker tracker) {
        this(tracker, 1);
    }

    public TrackerController(ConstraintTracker tracker, int kind) {
        super(tracker);
        this.kind = kind;
    }

    @Override
    public boolean hasConstraint(WorkSpec workSpec) {
        switch (kind) {
            case 0:
                return workSpec.requiresCharging;
            case 1:
                return workSpec.requiresBatteryNotLow;
            case 4:
                return workSpec.requiresStorageNotLow;
            default:
                // Kinds 2, 3, 5 and 6 need network types 1 to 4 (WorkSpec.NETWORK_*).
                return workSpec.requiredNetworkType == (kind < 4 ? kind - 1 : kind - 2);
        }
    }

    @Override
    public boolean isConstrained(Object state) {
        if (kind < 2 || kind == 4) {
            return !(Boolean) state;
        }
        NetworkState network = (NetworkState) state;
        return !network.connected || kind == 3 && network.metered || kind == 5 && !network.notRoaming
                || kind == 6 && !network.metered;
    }
}
