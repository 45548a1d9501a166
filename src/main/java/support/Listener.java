/*
 * An empty interface that declares no methods at all.
 */
package support;

public interface Listener {
}
