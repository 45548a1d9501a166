package client;

import java.util.Collections;
import java.util.Set;

/** A client of a remote service; the caller's subclass fetches the service. */
public abstract class BaseClient {
    public ConnectionFailedListener failedListener;

    public abstract void getRemoteService(Object accountAccessor, Set<String> scopes);

    /** The scopes the service is asked for; none unless a subclass says otherwise. */
    public Set<String> getScopes() {
        return Collections.emptySet();
    }
}
