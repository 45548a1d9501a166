package runtime;

import com.google.android.gms.internal.ads.uv;

/** Reports exceptions; the report goes to the ads log. */
public class ExceptionReporter {
    public void report(String where, Throwable throwable) {
        uv.e("Reported exception at " + where, throwable);
    }
}
