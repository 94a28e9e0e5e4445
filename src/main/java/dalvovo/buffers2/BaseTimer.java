/*
 * Package-private abstract base with a date format, an offset, and a static stack shared by
 * subclasses.
 */
package dalvovo.buffers2;

import java.text.DateFormat;
import java.time.ZoneOffset;
import java.util.Stack;

abstract class BaseTimer {

    public DateFormat dateFormat;

    private ZoneOffset offset;

    static Stack history;

    public BaseTimer() {
    }

    /**
     * Always returns 0.0f.
     */
    public float getRatio() {
        return 0.0f;
    }
}
