package app.analytics;

/** When an analytics event happened, in elapsed realtime. */
public final class EventTime {
    public final long realtimeMs;

    public EventTime(long realtimeMs) {
        this.realtimeMs = realtimeMs;
    }
}
