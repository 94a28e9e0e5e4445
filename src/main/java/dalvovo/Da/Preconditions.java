package dalvovo.Da;

/**
 * Argument checks with formatted messages ("%s" is replaced by the next argument).
 */
public final class Preconditions {
    private Preconditions() {
    }

    public static void checkArgument(boolean expression, String template, Object... args) {
        if (!expression) {
            throw new IllegalArgumentException(String.format(template, args));
        }
    }

    public static <T> T checkNotNull(T reference) {
        if (reference == null) {
            throw new NullPointerException();
        }
        return reference;
    }
}
