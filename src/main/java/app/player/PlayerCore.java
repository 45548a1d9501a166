package app.player;

import app.analytics.AnalyticsCollector;
import app.media.PeriodInfo;
import app.media.VideoSize;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/** The player as its application thread sees it. */
public final class PlayerCore {
    /** The event that tells listeners of a position change. */
    public static final int EVENT_POSITION = 11;

    public PlaybackState playbackState;
    public int pendingUpdates;
    public int pendingReason;
    public boolean hasPendingReason;
    public int maskedIndex;
    public long maskedPositionMs;
    public final List<SourceHolder> holders = new ArrayList<>();
    public final PeriodInfo scratchPeriod = new PeriodInfo();
    public final AnalyticsCollector collector = new AnalyticsCollector();
    public final ListenerSet events = new ListenerSet();
    public VideoSize videoSize;

    public PlayerCore(PlaybackState playbackState) {
        this.playbackState = playbackState;
    }

    /**
     * Makes state current and, when positionChanged, tells the listeners positionReason and
     * positionUs, as a list of the two.
     */
    public void applyState(PlaybackState state, int timelineReason, boolean positionChanged, int positionReason,
            long positionUs, int oldIndex, boolean repeated) {
        playbackState = state;
        if (positionChanged) {
            events.send(EVENT_POSITION, new EventInvoker(EVENT_POSITION, Arrays.asList(positionReason, positionUs)));
        }
    }
}
