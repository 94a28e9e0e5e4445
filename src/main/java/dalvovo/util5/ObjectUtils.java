/*
 * Null-tolerant equality and varargs hashing; equal(null, null) is true, and hashAll delegates to
 * Arrays.hashCode.
 */
package dalvovo.util5;

import java.util.Arrays;

public final class ObjectUtils extends BaseTag {
    public static boolean equal(Object a, Object b) {
        return a == b || a != null && a.equals(b);
    }

    public static int hashAll(Object... objects) {
        return Arrays.hashCode(objects);
    }
}
