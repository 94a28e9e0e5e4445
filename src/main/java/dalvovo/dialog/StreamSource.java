/*
 * Package-private abstract base; openStream returns null unless a subclass overrides it.
 */
package dalvovo.dialog;

import java.io.FileInputStream;

abstract class StreamSource {

    public StreamSource() {
    }

    public FileInputStream openStream() {
        return null;
    }
}
