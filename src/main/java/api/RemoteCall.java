/*
 * Receives a client along with the result of a call.
 */
package api;

public interface RemoteCall {
    void accept(client.Client client, Object result);
}
