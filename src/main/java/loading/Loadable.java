package loading;

import java.io.IOException;

public interface Loadable {
    /** Throws the error that stopped loading, if there is one. */
    void maybeThrowError() throws IOException;
}
