/*
 * An inject.Provider under another name, adding no methods of its own.
 */
package f8;

public interface InstanceProvider extends inject.Provider {
}
