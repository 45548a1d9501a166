package f3;

import k2.ContainerExtractor;
import media.Format;

/** Extracts a format's samples through a parser. */
public final class ParsingExtractor implements ContainerExtractor {
    public final Object parser;
    public final Format format;

    public ParsingExtractor(Object parser, Format format) {
        this.parser = parser;
        this.format = format;
    }
}
