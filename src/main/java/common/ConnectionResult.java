package common;

/** The outcome of connecting to a service: error code 0 is success. */
public class ConnectionResult {
    public final int errorCode;

    public ConnectionResult(int errorCode) {
        this.errorCode = errorCode;
    }
}
