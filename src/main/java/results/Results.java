package results;

/** The outcome of a call: a value on success, or the error that failed it. */
public final class Results {
    public final Object value;
    public final Throwable error;

    private Results(Object value, Throwable error) {
        this.value = value;
        this.error = error;
    }

    public static Results success(Object value) {
        return new Results(value, null);
    }

    public static Results failure(Throwable error) {
        return new Results(null, error);
    }
}
