package app.media;

/** A timeline of one period, or of none when uid is null. */
public class MediaTimeline {
    public final Object uid;
    public final long offsetUs;

    public MediaTimeline(Object uid, long offsetUs) {
        this.uid = uid;
        this.offsetUs = offsetUs;
    }

    public boolean isEmpty() {
        return uid == null;
    }

    /** Fills period with the period of uid and returns it. */
    public PeriodInfo getPeriod(Object uid, PeriodInfo period) {
        period.offsetUs = offsetUs;
        return period;
    }
}
