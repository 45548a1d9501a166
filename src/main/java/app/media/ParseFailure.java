package app.media;

/** Input that cannot be parsed. */
public class ParseFailure extends Exception {
    public ParseFailure(String message) {
        super(message);
    }
}
