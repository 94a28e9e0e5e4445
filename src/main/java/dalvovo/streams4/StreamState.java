/*
 * Package-private abstract base holding a private object input stream that subclasses cannot
 * access directly.
 */
package dalvovo.streams4;

import java.io.ObjectInputStream;

abstract class StreamState {
    private ObjectInputStream input;

    public StreamState() {}
}
