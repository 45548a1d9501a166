package app.defer;

/** Waits on a DeferredProvider until its delegate is provided. */
public interface DeferredHandler {
}
