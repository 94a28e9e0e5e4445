package dalvovo.ids2;

/**
 * Integer-identifiers for `Colors` resources names.
 */
public final class ColorIds {
    /** Identifier of the first resource. */
    public static final int FIRST_ID = 2131689482;

    /** Identifier of the second resource. */
    public static final int SECOND_ID = 2131689494;

    /** Identifier of the third resource. */
    public static final int THIRD_ID = 2131689500;
}
