package media;

import java.util.List;

/** Metadata entries, such as ID3 frames. */
public final class Metadata {
    public final List<?> entries;

    public Metadata(List<?> entries) {
        this.entries = entries;
    }
}
