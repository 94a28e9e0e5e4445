package dalvovo.expression7;

import java.io.FileInputStream;
import java.math.BigDecimal;
import java.nio.ByteBuffer;
import java.text.DateFormatSymbols;
import java.text.DecimalFormatSymbols;
import java.time.OffsetDateTime;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.TreeMap;
import java.util.TreeSet;
import java.util.stream.Collectors;
import java.util.stream.Stream;

import dalvovo.context.AngleUnit;
import dalvovo.context.EvaluationConfig;
import dalvovo.functions.ParsedFunction;
import dalvovo.evaluation.BaseExpression;
import dalvovo.expression5.ExpressionList;
import dalvovo.matrixtoken.AbstractMatrixToken;
import dalvovo.expression.Token;

/**
 * Maps function names and angle units when building expression text.
 */
public class TrigConverter   {

    static final String[] trigExpandNames = {
            "TrigExpand",
            "TrigReduce",
            "TrigToExp",
            "ComplexExpand",
    };

    /**
     * Lowercase names for synonyms of function names.
     */
    private static final Map<String, String> mathAliases;
    /**
     * Lowercase names for synonyms of logical function names.
     */
    private static final Map<String, String> logicalAliases;
    /**
     * Names of functions using gradian angle measure.
     */
    private static final Map<String, String> gradianAliases;
    /**
     * Names of functions using degree angle measure.
     */
    private static final Map<String, String> degreeAliases;
    /**
     * All functions that have angle arguments.
     */
    private static final Set<String> angleFunctionNames;
    /**
     * Lowercase names of functions that take integer argument and return integer values.
     */
    private static final List<String> integerFunctionNames;

    protected HashMap values;
    protected FileInputStream input;
    protected BigDecimal amount;
    protected OffsetDateTime timestamp;

    static {
        // All four maps and the set are case-insensitive, so lookups match whatever case callers
        // pass, and a later put with a differently cased key replaces the earlier entry.
        mathAliases = new TreeMap<>(String.CASE_INSENSITIVE_ORDER);
        logicalAliases = new TreeMap<>(String.CASE_INSENSITIVE_ORDER);
        gradianAliases = new TreeMap<>(String.CASE_INSENSITIVE_ORDER);
        degreeAliases = new TreeMap<>(String.CASE_INSENSITIVE_ORDER);
        angleFunctionNames = new TreeSet<>(String.CASE_INSENSITIVE_ORDER);
        // Unlike the sorted sets above, this is a plain list compared with equals, so every entry
        // is stored lowercase and isIntegerFunction lowercases its input to match.
        integerFunctionNames = Stream.of(
                        "BitLength",
                        "Ceiling",
                        "DigitCount",
                        "Floor",
                        "FractionalPart",
                        "FromDigits",
                        "IntegerDigits",
                        "IntegerExponent",
                        "IntegerLength",
                        "IntegerPart",
                        "Mod",
                        "PowerMod",
                        "Quotient",
                        "QuotientRemainder",
                        "RealDigits",
                        "Round")
                .map(name -> name.toLowerCase(Locale.US)).collect(Collectors.toList());
        mathAliases.put("arcsin", "asin");
        mathAliases.put("arcsinh", "asinh");
        mathAliases.put("arccos", "acos");
        mathAliases.put("arccosh", "acosh");
        mathAliases.put("arctan", "atan");
        mathAliases.put("arctanh", "atanh");
        mathAliases.put("ceiling", "ceil");
        mathAliases.put("ln", "log");
        logicalAliases.put("and", "andfunc");
        logicalAliases.put("or", "orfunc");
        logicalAliases.put("xor", "xorfunc");
        logicalAliases.put("not", "notfunc");
        // Each name yields four entries, for example "sin" to "SinGradian" and "SinDegree", and
        // "arcsin" to "ArcSinGradian" and "ArcSinDegree".
        final String[] trigFunctionNames = {"Sin", "Cos", "Tan", "Cot", "Sec", "Csc"};
        for (int index = 0; index < trigFunctionNames.length; ++index) {
            gradianAliases.put(trigFunctionNames[index].toLowerCase(Locale.US), trigFunctionNames[index] + "Gradian");
            gradianAliases.put(("Arc" + trigFunctionNames[index]).toLowerCase(Locale.US), "Arc" + trigFunctionNames[index] + "Gradian");
            degreeAliases.put(trigFunctionNames[index].toLowerCase(Locale.US), trigFunctionNames[index] + "Degree");
            degreeAliases.put(("Arc" + trigFunctionNames[index]).toLowerCase(Locale.US), "Arc" + trigFunctionNames[index] + "Degree");
        }
        gradianAliases.put("Arg".toLowerCase(Locale.US), "ArgGradian");
        gradianAliases.put("VectorAngle".toLowerCase(Locale.US), "VectorAngleGradian");
        degreeAliases.put("Arg".toLowerCase(Locale.US), "ArgDegree");
        degreeAliases.put("VectorAngle".toLowerCase(Locale.US), "VectorAngleDegree");
        // Functions affected by angle mode ([Deg], [Rad], [Grad])
        angleFunctionNames.add("sin");
        angleFunctionNames.add("cos");
        angleFunctionNames.add("tan");
        angleFunctionNames.add("cot");
        angleFunctionNames.add("csc");
        angleFunctionNames.add("sec");
        angleFunctionNames.add("arcsin");
        angleFunctionNames.add("arccos");
        angleFunctionNames.add("arctan");
        angleFunctionNames.add("arccot");
        angleFunctionNames.add("arcsec");
        angleFunctionNames.add("arccsc");
        angleFunctionNames.add("arg");
        // Mixed case is harmless here because the set ignores case on both insert and lookup.
        angleFunctionNames.add("VectorAngle");
        angleFunctionNames.add("Sinc");
        angleFunctionNames.add("Gudermannian");
        angleFunctionNames.add("InverseGudermannian");
        angleFunctionNames.add("Haversine");
        angleFunctionNames.add("InverseHaversine");
        angleFunctionNames.add("CirclePoints");
        angleFunctionNames.add("Angle".toLowerCase(Locale.US));
        angleFunctionNames.add("RectToPolarTheta".toLowerCase(Locale.US));
        angleFunctionNames.add("PolarToRectX".toLowerCase(Locale.US));
        angleFunctionNames.add("PolarToRectY".toLowerCase(Locale.US));
    }

    /**
     * Convert the radian result of a function to the configured angle unit.
     *
     * @param displayName Function name.
     * @param arg         Function argument.
     * @param evaluationConfig       Configuration of evaluation.
     * @return Functional evaluation with the result converted to the configured angle measure.
     */
    public static String wrapInAngleUnit(final String displayName,
                                         final String arg,
                                         final EvaluationConfig evaluationConfig) {
        // DEGREE multiplies the radian result by 180/Pi, so a result of Pi/2 becomes 90, and
        // GRADIAN multiplies by 200/Pi, so Pi/2 becomes 100. The extra outer parentheses keep the
        // scaling bound to this call when the text is embedded in a larger expression.
        switch (evaluationConfig.getAngleUnit()) {
            case RADIAN:
                return displayName + '(' + arg + ')';
            case DEGREE:
                return '(' + displayName + '(' + arg + ")*180/Pi)";
            case GRADIAN:
                return '(' + displayName + '(' + arg + ")/Pi*200)";
        }
        // Only reached for an angle unit that none of the cases handles.
        throw new RuntimeException("Unexpected angle unit "+evaluationConfig.getAngleUnit());
    }

    /**
     * Push the angle unit into a trig function.
     *
     * @param displayName Function name.
     * @param arg         Function argument.
     * @param evaluationConfig       Configuration of evaluation.
     * @return Functional evaluation with argument converted from the configured unit to radian measure.
     */
    public static String convertArgument(final String displayName,
                                         final String arg,
                                         final EvaluationConfig evaluationConfig) {
        // Input in the configured unit is scaled to radians before the call, so 90 degrees becomes
        // Pi/2 and 100 gradians also becomes Pi/2. The argument is wrapped in its own parentheses
        // so that "a+b" is scaled as a whole.
        switch (evaluationConfig.getAngleUnit()) {
            case RADIAN:
                return displayName + '(' + arg + ')';
            case DEGREE:
                // The JSX engine gets an explicit Pi/180 factor, while any other engine gets the
                // postfix "degree" form.
                if (evaluationConfig.getEngine() == EvaluationConfig.Engine.JSX) {
                    return displayName + "((" + arg + ")*(Pi/180))";
                }
                return displayName + "((" + arg + ")degree)";
            case GRADIAN:
                return displayName + "((" + arg + ")*Pi/200)";
        }
        // Only reached for an angle unit that none of the cases handles.
        throw new RuntimeException("Unexpected angle unit "+evaluationConfig.getAngleUnit());
    }

    /**
     * Map the logical name.
     *
     * @param name {@code not}, {@code or}, etc.
     * @return Name used internally.
     */
    public static String gradianName(String name) {
        return logicalAliases.containsKey(name.toLowerCase(Locale.US)) ? logicalAliases.get(name.toLowerCase(Locale.US)) : name;
    }

    /**
     * Map the alias name.
     *
     * @param name Function name.
     * @return Name used internally. {@code asin} for {@code arcsin}.
     */
    public static String aliasName(String name) {
        // A name without an alias is returned unchanged. Mapped names come back lowercase, so
        // "ArcSin" becomes "asin".
        return mathAliases.containsKey(name.toLowerCase(Locale.US)) ? mathAliases.get(name.toLowerCase(Locale.US)) : name;
    }

    /**
     * Generate a function call for trig expressions.
     *
     * @param displayName Function name.
     * @param arg         Function argument string.
     * @param evaluationConfig       Configuration of evaluation.
     * @return Expression using name of the appropriate unit.
     */
    public static String angleCall(final String displayName,
                                   String arg,
                                   final EvaluationConfig evaluationConfig) {
        // A name that has no unit-specific variant, for example "Sinc" under DEGREE, gets a null
        // lookup here and falls back to displayName below.
        final String fn;
        if (evaluationConfig.getAngleUnit() == AngleUnit.DEGREE) {
            fn = degreeAliases.get(displayName.toLowerCase(Locale.US));
        } else if (evaluationConfig.getAngleUnit() == AngleUnit.RADIAN) {
            fn = displayName;
        } else if (evaluationConfig.getAngleUnit() == AngleUnit.GRADIAN) {
            fn = gradianAliases.get(displayName.toLowerCase(Locale.US));
        } else {
            fn = null;
        }
        // The argument is passed through unchanged; only the function name reflects the unit.
        return (fn != null ? fn : displayName) + '(' + arg + ')';
    }

    /**
     * Test something to identify usage of a variable or function name.
     *
     * @param symbols Symbols to search recursively.
     * @param name    Symbol name.
     * @return true if a function with the given name occurs in the symbols.
     */
    public static boolean containsSymbol(final ExpressionList symbols,
                                         final String name) {
        // The name comparison is exact and case-sensitive, unlike the alias lookups. An empty list
        // returns false.
        for (final Token token : symbols) {
            if (token instanceof ParsedFunction && ((ParsedFunction) token).getDisplayName2().equals(name)) {
                return true;
            }
            // Recurses into nested sub-expressions.
            if (token instanceof BaseExpression && containsSymbol(((BaseExpression) token).getValue(), name)) {
                return true;
            }
            // Every cell of a matrix token is searched as its own expression list, and the search
            // stops at the first match.
            if (token instanceof AbstractMatrixToken && ((AbstractMatrixToken) token).getValue().anyMatch(t -> containsSymbol(t, name))) {
                return true;
            }
        }
        return false;
    }

    /**
     * Test whether a function name is known to always return Integer values.
     *
     * @param functionName Name of a function.
     * @return TRUE if the function is listed as returning integers for integer input.
     */
    public static boolean isIntegerFunction(String functionName) {
        // The input is lowercased to match the lowercase list, so "Floor" and "FLOOR" both match.
        return integerFunctionNames.contains(functionName.toLowerCase(Locale.US));
    }

    /**
     * Test whether a function name is known to have angle arguments.
     *
     * @param name Name of a function.
     * @return TRUE if the function is listed as taking an angle argument.
     */
    public static boolean isAngleFunction(final String name) {
        // The set already ignores case, so lowercasing here does not change which names match.
        return angleFunctionNames.contains(name.toLowerCase(Locale.US));
    }

    private ByteBuffer buffer() {
        return null;
    }

    public CharSequence label() {
        return null;
    }

    public DateFormatSymbols getDateFormatSymbols() {
        return null;
    }

    public DecimalFormatSymbols getDecimalFormatSymbols() {
        return null;
    }
}
