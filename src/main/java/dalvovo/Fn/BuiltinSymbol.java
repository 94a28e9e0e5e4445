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

    /** A plain symbol of the given name, as used in the app's rule definitions. */
    public static org.matheclipse.core.interfaces.ISymbol createSymbol(String name) {
        return $s(name);
    }

    /** The pattern name_ that matches any expression and binds it to the symbol. */
    public static dalvovo.expression.Variable createVariable(org.matheclipse.core.interfaces.ISymbol symbol) {
        return new dalvovo.expression.Variable(symbol);
    }

    /**
     * A new built-in function under the given number, made known to the parser the way the
     * engine registers its own built-ins (lower case when the parser ignores case).
     */
    public static dalvovo.expression.FunctionId createFunction(String name, int id) {
        dalvovo.expression.FunctionId function = new dalvovo.expression.FunctionId(name, id);
        String key = org.matheclipse.parser.client.ParserConfig.PARSER_USE_LOWERCASE_SYMBOLS && name.length() != 1
                ? name.toLowerCase(java.util.Locale.ENGLISH) : name;
        org.matheclipse.core.expression.Context.SYSTEM.put(key, function);
        return function;
    }
}
