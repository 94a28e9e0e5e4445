/*
 * Holds one fixed integer view identifier, set in a static initializer.
 */
package dalvovo.resources6;

public final class ResourceIdC {
    public static final int viewId;
    static {
        viewId = 2131362617;
    }
}
