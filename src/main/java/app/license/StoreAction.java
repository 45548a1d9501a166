package app.license;

/** A licence response's instruction for the store: kind 2 writes key, kind 3 clears it. */
public final class StoreAction {
    public final int kind;
    public final String key;

    public StoreAction(int kind, String key) {
        this.kind = kind;
        this.key = key;
    }
}
