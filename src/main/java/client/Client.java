/*
 * An interface with no members; AppSetClient implements it as a service client.
 */
package client;

public interface Client {
}
