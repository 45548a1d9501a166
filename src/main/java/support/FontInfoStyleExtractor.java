package support;

import fontinfo.FontInfo;

/** Reads the style of a fontinfo.FontInfo. */
public class FontInfoStyleExtractor implements typefaces.StyleExtractor {
    /** @param owner the holder choosing among the fonts */
    public FontInfoStyleExtractor(Object owner) {
    }

    @Override
    public int getWeight(Object font) {
        return ((FontInfo) font).weight;
    }

    @Override
    public boolean isItalic(Object font) {
        return ((FontInfo) font).italic;
    }
}
