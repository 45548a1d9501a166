package runtime;

/** Services shared across the app. */
public final class Services {
    public static final Services INSTANCE = new Services();

    public final ExceptionReporter exceptionReporter = new ExceptionReporter();

    private Services() {
    }
}
