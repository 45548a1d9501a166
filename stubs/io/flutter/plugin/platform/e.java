// Stand-in for Flutter's platform plugin (io.flutter.plugin.platform): only the record it keeps,
// whose payload holds the platform channel.
package io.flutter.plugin.platform;

import app.common.DataRecord;

public class e {
    public DataRecord b;
}
