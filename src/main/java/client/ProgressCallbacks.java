/*
 * Receives the ConnectionResult of binding to a service; error code 0 means success.
 */
package client;

import common.ConnectionResult;

public interface ProgressCallbacks {
    void onReportServiceBinding(ConnectionResult result);
}
