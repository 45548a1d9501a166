/*
 * Supplies a one-element extractor array for a single requested track format. If the factory's
 * parser factory supports the format, the entry is a ParsingExtractor around a newly created
 * parser; otherwise it is an UnsupportedFormatExtractor for that format.
 */
package app.io;

import ab.ParserFactory;
import f1.TrackFormat;
import f3.ParsingExtractor;
import k2.ContainerExtractor;
import k2.ExtractorFactory;

public final class ExtractorProvider implements ExtractorFactory {
    public final TrackFormat request;
    public final SourceFactories factory;

    public ExtractorProvider(SourceFactories factory, TrackFormat request) {
        this.factory = factory;
        this.request = request;
    }

    @Override
    public final ContainerExtractor[] createExtractors() {
        // A new array and a new extractor are built on every call.
        return new ContainerExtractor[]{((ParserFactory)this.factory.parserFactory).supportsFormat(this.request) ? new ParsingExtractor(((ParserFactory)this.factory.parserFactory).create(this.request), this.request) : new UnsupportedFormatExtractor(this.request)};
    }
}
