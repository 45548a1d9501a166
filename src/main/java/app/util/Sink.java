package app.util;

/** Takes values handed on. Implemented by the caller. */
public interface Sink {
    void accept(Object value);
}
