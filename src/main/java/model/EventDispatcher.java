package model;

import android.os.Handler;

/** Tells its listener of events on its handler's thread; with no handler, events go nowhere. */
public class EventDispatcher {
    public final Handler handler;
    public final audio.AudioListener listener;

    public EventDispatcher(Handler handler, audio.AudioListener listener) {
        this.handler = handler;
        this.listener = listener;
    }
}
