/*
 * Three flags filled by NetworkStateTracker; with no active network, connected and notRoaming are
 * false.
 */
package tracking;

/** The state of the active network. */
public final class NetworkState {
    public final boolean connected;
    public final boolean metered;
    public final boolean notRoaming;

    public NetworkState(boolean connected, boolean metered, boolean notRoaming) {
        this.connected = connected;
        this.metered = metered;
        this.notRoaming = notRoaming;
    }
}
