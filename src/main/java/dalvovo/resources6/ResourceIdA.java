/*
 * Holds one fixed integer layout identifier, set in a static initializer.
 */
package dalvovo.resources6;

public final class ResourceIdA {
    public static final int layoutId;
    static {
        layoutId = 2130969756;
    }
}
