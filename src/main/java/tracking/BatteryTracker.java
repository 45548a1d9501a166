/*
 * The constructor seeds currentState with a first read, so context and charging must be set before
 * it; charging picks which battery constraint this instance answers.
 */
package tracking;

import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.BatteryManager;

import app.constraint.ConstraintTracker;

/**
 * Reads from the sticky battery-changed broadcast whether the battery is charging, or whether it
 * is not low (above 15%, or of unknown status).
 */
public class BatteryTracker extends ConstraintTracker {
    private final Context context;
    private final boolean charging;

    public BatteryTracker(Context context, boolean charging) {
        this.context = context;
        this.charging = charging;
        currentState = readSystemState();
    }

    @Override
    public Boolean readSystemState() {
        Intent intent = context.registerReceiver(null, new IntentFilter(Intent.ACTION_BATTERY_CHANGED));
        // A null receiver just returns the sticky intent; without one, both constraints read as
        // unmet.
        if (intent == null) {
            return false;
        }
        int status = intent.getIntExtra(BatteryManager.EXTRA_STATUS, -1);
        if (charging) {
            return status == BatteryManager.BATTERY_STATUS_CHARGING || status == BatteryManager.BATTERY_STATUS_FULL;
        }
        // Example: level 30 of scale 200 is 0.15, not above the threshold, so low; missing extras
        // give -1/-1 = 1.0, read as not low.
        float level = intent.getIntExtra(BatteryManager.EXTRA_LEVEL, -1) / (float) intent.getIntExtra(BatteryManager.EXTRA_SCALE, -1);
        return status == BatteryManager.BATTERY_STATUS_UNKNOWN || level > 0.15f;
    }
}
