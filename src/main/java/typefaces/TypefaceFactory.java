package typefaces;

import android.content.res.Resources;
import android.graphics.Typeface;

import app.shared.ObjectHolder;
import cache.LimitedCache;

public final class TypefaceFactory {
    /** Creates typefaces; kind 0 gives it the map of native instances to families. */
    public static final ObjectHolder impl = new ObjectHolder(0);
    public static final LimitedCache<String, Typeface> cache = new LimitedCache<>(16);

    private TypefaceFactory() {
    }

    /** The key a typeface made from a resource is cached under. */
    public static String createResourceUid(Resources resources, int id, String path, int cookie, int style) {
        return resources.getResourcePackageName(id) + '-' + path + '-' + cookie + '-' + id + '-' + style;
    }
}
