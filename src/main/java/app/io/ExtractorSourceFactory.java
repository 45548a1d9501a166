package app.io;

import k1.ByteSourceFactory;
import k2.ExtractorFactory;

/** Pairs a byte source factory with the extractor factory for what it loads. */
public final class ExtractorSourceFactory {
    public final ByteSourceFactory sourceFactory;
    public final ExtractorFactory extractorFactory;

    public ExtractorSourceFactory(ByteSourceFactory sourceFactory, ExtractorFactory extractorFactory) {
        this.sourceFactory = sourceFactory;
        this.extractorFactory = extractorFactory;
    }
}
