package app.analytics;

/** An event carrying an error; kind 0 is about video. */
public final class ErrorEvent {
    public final EventTime eventTime;
    public final Exception error;
    public final int kind;

    public ErrorEvent(EventTime eventTime, Exception error, int kind) {
        this.eventTime = eventTime;
        this.error = error;
        this.kind = kind;
    }
}
