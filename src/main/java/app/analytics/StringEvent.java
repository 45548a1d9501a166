package app.analytics;

/** An event carrying a name; kind 0 is about audio, 1 about video. */
public final class StringEvent {
    public final EventTime eventTime;
    public final String value;
    public final int kind;

    public StringEvent(EventTime eventTime, String value, int kind) {
        this.eventTime = eventTime;
        this.value = value;
        this.kind = kind;
    }
}
