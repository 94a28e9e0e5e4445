package dalvovo.attrs;

/**
 * Attribute identifiers used in `styleable`-resources.
 */
public final class StyleableAttrs {
    /** Index of the first attribute in {@link #ATTR_IDS}. */
    public static final int FIRST_INDEX = 0;
    /** Index of the second attribute in {@link #ATTR_IDS}. */
    public static final int SECOND_INDEX = 1;
    /** Index of the third attribute in {@link #ATTR_IDS}. */
    public static final int THIRD_INDEX = 2;

    /** Attribute identifiers of this styleable. */
    public static final int[] ATTR_IDS = new int[] {
            2130968661,
            2130969576,
            2130969713
    };
}
