package g2;

import java.io.IOException;

/** A load that a loader runs. */
public interface Loadable {
    void cancel();

    void readAll() throws IOException;
}
