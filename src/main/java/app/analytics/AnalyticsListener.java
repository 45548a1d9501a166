package app.analytics;

/** Receives analytics events; the caller's. */
public interface AnalyticsListener {
    void onEvent(EventTime eventTime, int eventId, Object event);
}
