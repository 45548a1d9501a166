package model;

/** A unit of work and the device state it needs before it may run. */
public class WorkSpec {
    public static final int NETWORK_NOT_REQUIRED = 0;
    public static final int NETWORK_CONNECTED = 1;
    public static final int NETWORK_UNMETERED = 2;
    public static final int NETWORK_NOT_ROAMING = 3;
    public static final int NETWORK_METERED = 4;

    public final String id;
    public boolean requiresCharging;
    public boolean requiresBatteryNotLow;
    public boolean requiresStorageNotLow;
    public int requiredNetworkType;

    public WorkSpec(String id) {
        this.id = id;
    }
}
