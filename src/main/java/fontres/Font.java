package fontres;

/** One font of a family in resources: its resource, file name, weight and slant. */
public class Font {
    public final int resourceId;
    public final String fileName;
    public final int weight;
    public final boolean italic;

    public Font(int resourceId, String fileName, int weight, boolean italic) {
        this.resourceId = resourceId;
        this.fileName = fileName;
        this.weight = weight;
        this.italic = italic;
    }
}
