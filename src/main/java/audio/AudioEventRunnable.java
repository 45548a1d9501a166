package audio;

import model.EventDispatcher;

/** Tells a dispatcher's listener of an event; kind 1 is an audio sink error. */
public class AudioEventRunnable implements Runnable {
    private final EventDispatcher dispatcher;
    private final Exception error;
    private final int kind;

    public AudioEventRunnable(EventDispatcher dispatcher, Exception error, int kind) {
        this.dispatcher = dispatcher;
        this.error = error;
        this.kind = kind;
    }

    @Override
    public void run() {
        if (kind == 1) {
            dispatcher.listener.onAudioSinkError(error);
        }
    }
}
