package app.outcome;

/** A worker's outcome: run the work again later. */
public final class RetryOutcome {
}
