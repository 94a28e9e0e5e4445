package dalvovo.Fn;

/**
 * Built-in symbols of the expression engine. Only the numeric helpers that compiled callers use
 * are here so far.
 */
public class BuiltinSymbol {

    /** Tolerance under which a double counts as zero. */
    public static final double DOUBLE_TOLERANCE = 1.0e-10;

    /** True when x is within DOUBLE_TOLERANCE of zero. */
    public static boolean isZero(double x) {
        return Math.abs(x) < DOUBLE_TOLERANCE;
    }
}
