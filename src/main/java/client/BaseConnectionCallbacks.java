/*
 * Callbacks for a connection being made or suspended, the latter with an int reason.
 */
package client;

public interface BaseConnectionCallbacks {
    void onConnected();

    void onConnectionSuspended(int reason);
}
