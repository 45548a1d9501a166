package styles;

import fontres.Font;

/** Reads the style of a fontres.Font. */
public class StyleLookup implements typefaces.StyleExtractor {
    /**
     * @param kind what it reads; 4 is a family's font entries, the only kind there is
     * @param owner the holder choosing among the fonts
     */
    public StyleLookup(int kind, Object owner) {
    }

    @Override
    public int getWeight(Object font) {
        return ((Font) font).weight;
    }

    @Override
    public boolean isItalic(Object font) {
        return ((Font) font).italic;
    }
}
