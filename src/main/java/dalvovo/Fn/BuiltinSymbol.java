package dalvovo.Fn;

/**
 * Built-in symbols of the expression engine. Only the numeric helpers that compiled callers use
 * are here so far.
 */
public class BuiltinSymbol extends org.matheclipse.core.expression.F {

    /** Heads the engine does not define; input may still name them, so they are compared by symbol. */
    public static final org.matheclipse.core.interfaces.ISymbol ExpandDenominator = symbol("ExpandDenominator"),
            ExpandNumerator = symbol("ExpandNumerator");

    /** Tolerance under which a double counts as zero. */
    public static final double DOUBLE_TOLERANCE = 1.0e-10;

    /** True when x is within DOUBLE_TOLERANCE of zero. */
    public static boolean isZero(double x) {
        return Math.abs(x) < DOUBLE_TOLERANCE;
    }

    /** Sets up the engine's symbols once (a thread interrupt is reported to the caller). */
    public static void initialize() throws InterruptedException {
        initSymbols();
    }
}
