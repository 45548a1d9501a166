/*
 * Fields are fixed at construction; MessageWriter.toLines turns the method number, uri, each
 * header value and body into request lines.
 */
package app.rtsp;

import android.net.Uri;

public final class RtspRequest {
    public final Uri uri;
    /** 1 ANNOUNCE to 12 TEARDOWN, as in MessageWriter.METHODS. */
    public final int method;
    public final HeaderSet headers;
    public final String body;

    public RtspRequest(Uri uri, int method, HeaderSet headers, String body) {
        this.uri = uri;
        this.method = method;
        this.headers = headers;
        this.body = body;
    }
}
