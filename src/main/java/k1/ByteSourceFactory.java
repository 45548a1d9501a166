package k1;

/** The caller's factory of byte sources. */
public interface ByteSourceFactory {
}
