/*
 * Holds one extractor factory in a public, mutable, untyped field.
 */
package app.io;

public final class FactoryHolder {
    /** A k2.ExtractorFactory. */
    public Object extractorFactory;
}
