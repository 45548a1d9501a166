package app.io;

import k2.ContainerExtractor;
import media.Format;

/** Stands for a format that no parser supports. */
public final class UnsupportedFormatExtractor implements ContainerExtractor {
    public final Format format;

    public UnsupportedFormatExtractor(Format format) {
        this.format = format;
    }
}
