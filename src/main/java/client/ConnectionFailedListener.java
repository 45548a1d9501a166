package client;

import common.ConnectionResult;

/** The caller's listener of a failed connection. */
public interface ConnectionFailedListener {
    void onConnectionFailed(ConnectionResult result);
}
