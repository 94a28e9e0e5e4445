package dalvovo.util;

/**
 * Flags shared by the keypad code for the running session.
 */
public final class Flags {

    /** Whether the percent key's first-use information was already shown. */
    public static boolean percentInfoShown = false;
}
