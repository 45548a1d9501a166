package measurement;

import android.util.Log;

/**
 * Measurement's log channels, one per level. Errors and warnings also come monitored (tag
 * "Measurement.monitored") and not monitored (tag "Measurement.local").
 */
public final class MeasurementLog {
    public final LogChannel verbose = new LogChannel(Log.VERBOSE, "Measurement");
    public final LogChannel debug = new LogChannel(Log.DEBUG, "Measurement");
    public final LogChannel info = new LogChannel(Log.INFO, "Measurement");
    public final LogChannel warn = new LogChannel(Log.WARN, "Measurement");
    public final LogChannel warnMonitored = new LogChannel(Log.WARN, "Measurement.monitored");
    public final LogChannel warnNotMonitored = new LogChannel(Log.WARN, "Measurement.local");
    public final LogChannel error = new LogChannel(Log.ERROR, "Measurement");
    public final LogChannel errorMonitored = new LogChannel(Log.ERROR, "Measurement.monitored");
    public final LogChannel errorNotMonitored = new LogChannel(Log.ERROR, "Measurement.local");
}
