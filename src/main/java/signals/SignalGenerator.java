package signals;

import android.content.Context;

import java.util.concurrent.Executor;

/** Generates ad signals; its pings go out through its executor. */
public class SignalGenerator {
    public final Context pingContext;
    public final Executor pingExecutor;

    public SignalGenerator(Context pingContext, Executor pingExecutor) {
        this.pingContext = pingContext;
        this.pingExecutor = pingExecutor;
    }
}
