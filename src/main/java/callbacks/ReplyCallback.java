package callbacks;

import results.Results;

/** Receives the outcome of one channel reply. The caller implements it. */
public interface ReplyCallback {
    void onResult(Results result);
}
