package app.media;

/** Audio attributes; contentType uses AudioAttributes' CONTENT_TYPE_ values (1: speech). */
public final class AudioAttrs {
    public int contentType;
}
