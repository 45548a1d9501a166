package k1;

import android.net.Uri;

/** What a byte source opens. */
public final class SourceSpec {
    public final Uri uri;

    public SourceSpec(Uri uri) {
        this.uri = uri;
    }
}
