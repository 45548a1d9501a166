/*
 * Checks for an "image/" prefix, case-sensitively; a null type throws NullPointerException.
 */
package media;

public final class MimeTypes {
    private MimeTypes() {
    }

    public static boolean isImage(String mimeType) {
        return mimeType.startsWith("image/");
    }
}
