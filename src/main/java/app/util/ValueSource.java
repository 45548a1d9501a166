/*
 * Wraps one value, fixed at construction, which value() returns on each call.
 */
package app.util;

/** Holds one value. */
public final class ValueSource {
    private final Object value;

    public ValueSource(Object value) {
        this.value = value;
    }

    public Object value() {
        return value;
    }
}
