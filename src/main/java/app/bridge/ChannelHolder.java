/*
 * Holds one channel reference in a public, mutable, untyped field.
 */
package app.bridge;

public final class ChannelHolder {
    /** An app.channel.ChannelInvoker. */
    public Object channel;
}
