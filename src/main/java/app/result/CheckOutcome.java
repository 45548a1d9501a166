package app.result;

import app.license.CheckDetails;

/** A licence check's result code and, when signed, its details. */
public final class CheckOutcome {
    public final int code;
    public final CheckDetails details;

    public CheckOutcome(int code, CheckDetails details) {
        this.code = code;
        this.details = details;
    }
}
