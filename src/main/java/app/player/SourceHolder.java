package app.player;

import app.media.MediaTimeline;

/** One playlist item and its current timeline. */
public final class SourceHolder {
    public MediaTimeline timeline;
}
