/*
 * Builds factory objects by reflection and holds a parser factory reference.
 */
package app.io;

import k1.ByteSourceFactory;

public final class SourceFactories {
    /** An ab.ParserFactory. */
    public Object parserFactory;

    /** Builds type through its public (ByteSourceFactory) constructor. */
    public static Object newInstance(Class<?> type, ByteSourceFactory factory) {
        try {
            return type.getConstructor(ByteSourceFactory.class).newInstance(factory);
        } catch (ReflectiveOperationException e) {
            // Any reflective failure, including one thrown by the constructor, is rethrown
            // unchecked with its cause.
            throw new IllegalStateException(e);
        }
    }
}
