/*
 * Keeps a TableTracker, stored under the Object type, for its owner to read.
 */
package app.rtsp;

import app.room.TableTracker;

/** Owns a TableTracker. */
public final class TrackerOwner {
    public final Object tracker;

    public TrackerOwner(TableTracker tracker) {
        this.tracker = tracker;
    }
}
