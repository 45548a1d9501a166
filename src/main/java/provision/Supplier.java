/*
 * An inject.Provider under another name, adding no methods of its own.
 */
package provision;

public interface Supplier extends inject.Provider {
}
