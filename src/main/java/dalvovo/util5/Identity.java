/*
 * Generic static helper that returns its argument unchanged, including null.
 */
package dalvovo.util5;

public final class Identity {
    public static <T> T identity(T element) {
        return element;
    }
}
