package measurement;

/**
 * Maps an event type (1 verbose, 2 debug, 3 info, 4 warn, 5 error) at index type - 1 to the
 * channel code logEvent picks by: 1 debug, 2 error, 3 warn, 4 verbose, 5 info.
 */
public final class LogLevelMapping {
    public static final int[] values = {4, 1, 5, 3, 2};

    private LogLevelMapping() {
    }
}
