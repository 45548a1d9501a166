package ab;

import media.Format;

/** The caller's factory of parsers for the formats it supports. */
public interface ParserFactory {
    boolean supportsFormat(Format format);

    Object create(Format format);
}
