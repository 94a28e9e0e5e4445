package dalvovo.ids2;

/**
 * Integer-identifiers for `Layouts` resources names.
 */
public final class LayoutIds {
    /** Identifier of the first resource. */
    public static final int FIRST_ID = 2132148235;
}
