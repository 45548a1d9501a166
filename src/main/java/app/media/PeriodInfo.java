package app.media;

/** A period of a timeline: how far its start lies from the start of its window. */
public final class PeriodInfo {
    public long offsetUs;
}
