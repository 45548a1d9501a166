/*
 * Creates one MeasurementLog with the object and returns that same instance on each log call.
 */
package measurement;

public class Measurement {
    private final MeasurementLog log = new MeasurementLog();

    public MeasurementLog log() {
        return log;
    }
}
