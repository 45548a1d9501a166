/*
 * Copies Device.sdkInt once at class load into a field that can be reassigned.
 */
package util;

import app.util.Device;

public final class Platform {
    public static int sdkInt = Device.sdkInt;

    private Platform() {
    }
}
