/*
 * Holds the constant DEFAULT_VALUE, 0, which Expression uses as the length of its shared empty
 * child array.
 */
package dalvovo.expression9;

public class ExpressionDefaults {

    public static final int DEFAULT_VALUE = 0;
}
