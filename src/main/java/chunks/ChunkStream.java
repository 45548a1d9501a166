package chunks;

import source.SourceException;

/** A stream of media chunks: the loader that loads them and the fatal error it met, if any. */
public class ChunkStream {
    public loading.Loadable loader;
    public SourceException fatalError;
}
