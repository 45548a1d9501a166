package fontres;

/** A font family declared in resources. */
public class FontFamily {
    public final Font[] entries;

    public FontFamily(Font... entries) {
        this.entries = entries;
    }
}
