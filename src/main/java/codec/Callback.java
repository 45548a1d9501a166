/*
 * An empty interface in the codec package; it declares no methods.
 */
package codec;

public interface Callback {
}
