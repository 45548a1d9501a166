package app.license;

/** A licence check that failed, with its error code. */
public class CheckException extends Exception {
    public final int code;

    public CheckException(int code, String message) {
        super(message);
        this.code = code;
    }
}
