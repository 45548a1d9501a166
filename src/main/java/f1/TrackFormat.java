/*
 * A media.Format made from nothing but its sample MIME type.
 */
package f1;

public class TrackFormat extends media.Format {
    public TrackFormat(String sampleMimeType) {
        super(sampleMimeType);
    }
}
