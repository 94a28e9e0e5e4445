/*
 * Package-private holder of a stack, a time and a Math reference; readByte ignores its arguments
 * and returns null.
 */
package dalvovo.catalog;

import java.io.InputStream;
import java.time.LocalTime;
import java.util.Stack;

final class StackHolder {
    private Stack stack;
    private LocalTime time;
    public Math math;

    public StackHolder() {
    }

    public Byte readByte(InputStream stream, CharSequence sequence) {
        return null;
    }

}
