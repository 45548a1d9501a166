/*
 * An empty interface declaring no methods, so implementing it requires nothing.
 */
package factory;

public interface Factory {
}
