package app.util;

import android.os.Build;

public final class Device {
    /** The SDK level of the device this runs on. */
    public static int sdkInt = Build.VERSION.SDK_INT;

    private Device() {
    }
}
