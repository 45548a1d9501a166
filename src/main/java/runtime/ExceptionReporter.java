package runtime;

import com.google.android.gms.internal.ads.uv;

/**
 * Reports exceptions; the report goes to the ads log. The ads SDK's exception reporting is an ad
 * service: a plain stand-in.
 */
public class ExceptionReporter {
    public void report(String where, Throwable throwable) {
        uv.e("Reported exception at " + where, throwable);
    }
}
