/*
 * Fans each analytics event out to every registered listener, stamping times from the
 * elapsed-realtime clock.
 */
package app.analytics;

import android.os.SystemClock;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/** Hands playback analytics events to its listeners. */
public final class AnalyticsCollector {
    /**
     * Copy-on-write, so listeners may be added or removed while sendEvent is iterating.
     */
    public final List<AnalyticsListener> listeners = new CopyOnWriteArrayList<>();

    public EventTime currentEventTime() {
        return new EventTime(SystemClock.elapsedRealtime());
    }

    public void sendEvent(EventTime eventTime, int eventId, Object event) {
        for (AnalyticsListener listener : listeners) {
            listener.onEvent(eventTime, eventId, event);
        }
    }
}
