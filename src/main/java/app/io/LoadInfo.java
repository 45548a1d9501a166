package app.io;

import java.util.concurrent.atomic.AtomicLong;

public final class LoadInfo {
    /** Source of each load's serial number. */
    public static final AtomicLong idCounter = new AtomicLong();
}
