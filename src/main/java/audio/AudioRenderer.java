package audio;

/** An audio renderer that reports its events through its dispatcher. */
public class AudioRenderer {
    public final model.EventDispatcher eventDispatcher;

    public AudioRenderer(model.EventDispatcher eventDispatcher) {
        this.eventDispatcher = eventDispatcher;
    }
}
