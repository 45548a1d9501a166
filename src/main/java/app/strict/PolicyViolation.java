package app.strict;

/** A breach of the strict mode policy. */
public class PolicyViolation extends RuntimeException {
    public PolicyViolation(String message) {
        super(message);
    }
}
