/*
 * The constructor seeds currentState with one read of the sticky storage broadcasts, so context
 * must be assigned first.
 */
package tracking;

import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;

import app.constraint.ConstraintTracker;

/** Reads from the sticky storage broadcasts whether storage is not low. */
public class StorageTracker extends ConstraintTracker {
    private final Context context;

    public StorageTracker(Context context) {
        this.context = context;
        currentState = readSystemState();
    }

    @Override
    public Boolean readSystemState() {
        IntentFilter filter = new IntentFilter(Intent.ACTION_DEVICE_STORAGE_LOW);
        filter.addAction(Intent.ACTION_DEVICE_STORAGE_OK);
        Intent intent = context.registerReceiver(null, filter);
        // No sticky intent counts as not low; otherwise only a LOW action gives false, so an OK
        // intent reads true.
        return intent == null || !Intent.ACTION_DEVICE_STORAGE_LOW.equals(intent.getAction());
    }
}
