/*
 * Throws a message-less IllegalArgumentException whatever the argument.
 */
package dalvovo.resources3;

public final class UnsupportedTypeRejector {
    public static void rejectUnsupported(Object obj) {
        throw new IllegalArgumentException();
    }
}
