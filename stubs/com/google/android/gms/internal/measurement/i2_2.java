// Stand-in for a class of Google Play services' measurement library: the static helpers that this
// project's reply handlers, messages and focus handling call.
package com.google.android.gms.internal.measurement;

import android.util.Log;

import callbacks.ReplyCallback;
import results.Results;

public final class i2_2 {
    private i2_2() {
    }

    /** Hands a finished result on to the callback. */
    public static void y(Results result, ReplyCallback callback) {
        callback.onResult(result);
    }

    /** Hands a value on to the callback as a successful result. */
    public static void z(Object value, ReplyCallback callback) {
        callback.onResult(Results.success(value));
    }

    public static String m(String first, String second, String third) {
        return first + second + third;
    }

    /** Logs the prefix followed by the value under the tag. */
    public static void A(String prefix, int value, String tag) {
        Log.w(tag, prefix + value);
    }
}
