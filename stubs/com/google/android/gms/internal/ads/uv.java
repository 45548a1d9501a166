// Stand-in for Google Mobile Ads' logger: logs through android.util.Log under the tag "Ads".
package com.google.android.gms.internal.ads;

import android.util.Log;

public final class uv {
    private uv() {
    }

    public static void b(String message) {
        Log.i("Ads", message);
    }

    public static void e(String message, Throwable throwable) {
        Log.e("Ads", message, throwable);
    }
}
