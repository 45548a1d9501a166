package fontinfo;

import android.net.Uri;

/** A font file that a font provider gave: where it is, its weight and slant. */
public class FontInfo {
    public final Uri uri;
    public final int weight;
    public final boolean italic;

    public FontInfo(Uri uri, int weight, boolean italic) {
        this.uri = uri;
        this.weight = weight;
        this.italic = italic;
    }
}
