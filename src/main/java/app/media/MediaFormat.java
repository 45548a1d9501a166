/*
 * A Format subtype that only passes the sample MIME type up.
 */
package app.media;

public class MediaFormat extends media.Format {
    public MediaFormat(String sampleMimeType) {
        super(sampleMimeType);
    }
}
