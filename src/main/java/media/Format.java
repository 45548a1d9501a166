package media;

/** A media format, known by its sample MIME type. */
public class Format {
    public String sampleMimeType;

    public Format(String sampleMimeType) {
        this.sampleMimeType = sampleMimeType;
    }
}
