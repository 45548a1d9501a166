package app.player;

import app.media.MediaTimeline;
import app.media.PeriodInfo;

/** The timeline of a playlist: one child timeline for each SourceHolder. */
public final class ListTimeline extends MediaTimeline {
    public final MediaTimeline[] timelines;

    public ListTimeline(MediaTimeline... timelines) {
        super(null, 0);
        this.timelines = timelines;
    }

    @Override
    public boolean isEmpty() {
        for (MediaTimeline timeline : timelines) {
            if (!timeline.isEmpty()) {
                return false;
            }
        }
        return true;
    }

    @Override
    public PeriodInfo getPeriod(Object uid, PeriodInfo period) {
        for (MediaTimeline timeline : timelines) {
            if (uid.equals(timeline.uid)) {
                return timeline.getPeriod(uid, period);
            }
        }
        throw new IllegalArgumentException();
    }
}
