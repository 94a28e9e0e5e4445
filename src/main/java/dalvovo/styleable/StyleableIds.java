/*
 * Holds a zero int constant and a one-element int array of attribute ids.
 */
package dalvovo.styleable;

public final class StyleableIds {
    public static final int zeroValue = 0;
    public static final int[] attrIds = { 0x010100C4 };
}
