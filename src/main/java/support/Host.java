/*
 * An empty class with no fields, methods or behaviour of its own.
 */
package support;

public class Host {
}
