package app.license;

/** Carries out a licence check's store actions. */
public interface CheckListener {
    /** action is "write" or "clear". */
    void onStoreAction(String action, String key);
}
