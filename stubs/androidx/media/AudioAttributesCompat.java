// Stand-in for AndroidX Media's AudioAttributesCompat: the static value that ObjectHolder reads.
package androidx.media;

public class AudioAttributesCompat {
    public static int b;
}
