package app.license;

/** A licence response's signed data and its signature. */
public final class CheckDetails {
    public final String payload;
    public final String signature;

    public CheckDetails(String payload, String signature) {
        this.payload = payload;
        this.signature = signature;
    }
}
