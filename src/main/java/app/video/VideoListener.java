package app.video;

/** Listens to video output. */
public interface VideoListener {
}
