package helpers;

import android.content.Context;
import android.os.Parcel;
import android.util.Pair;

import com.google.android.gms.internal.ads.uv;

import java.util.Arrays;
import java.util.concurrent.Executor;

/** Parcel header helpers, and the ads SDK's ping, which is an ad service: a plain stand-in. */
public final class CommonUtils {
    private CommonUtils() {
    }

    /** Writes the header of a parcelable with the given id and gives where its body starts. */
    public static int beginHeader(Parcel parcel, int id) {
        parcel.writeInt(0xFFFF0000 | id);
        parcel.writeInt(0);
        return parcel.dataPosition();
    }

    /** Writes the body's length into the header that beginHeader wrote. */
    public static void finishHeader(Parcel parcel, int start) {
        int end = parcel.dataPosition();
        parcel.setDataPosition(start - 4);
        parcel.writeInt(end - start);
        parcel.setDataPosition(end);
    }

    /** Sends a ping with its parameters through the executor; pings here go to the ads log. */
    public static void reportPing(Context context, Executor executor, String action, Pair<String, String>... params) {
        executor.execute(() -> uv.b("Ping " + action + " " + Arrays.toString(params)));
    }
}
