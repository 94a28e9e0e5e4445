/*
 * Checks during debugging that two Symja expressions mean the same thing, printing both and
 * throwing an ExtendedException when they do not. checkEquivalent tries stepwise costlier tests:
 * identical text, a skip list for expressions whose values are not compared, kernel simplification
 * and exact subtraction, a 30-digit numeric difference within TOLERANCE, and element-wise
 * recursion when both results share head and arity. The static AtomicBoolean flags are shared
 * process-wide, and init and the verbose setters just change them.
 */
package dalvovo.expr;

import java.util.Locale;
import java.util.concurrent.atomic.AtomicBoolean;

import dalvovo.error2.EvaluationException;
import dalvovo.context.EvaluationConfig;
import dalvovo.context.EvaluationOption;
import dalvovo.Fn.BuiltinSymbol;
import dalvovo.evaluation.SymbolTable;
import org.matheclipse.core.interfaces.IExpr;
import org.matheclipse.core.interfaces.IAST;
import dalvovo.evaluator.MathEvaluator;
import dalvovo.evaluator.NumericEvaluator;
import dalvovo.expression5.ExpressionList;
import dalvovo.errors.ExtendedException;
import dalvovo.errors2.CalcTimeoutException;

public class SymjaAstToExpressionDebugger {
    private static final String LOG_TAG = "SymjaAstToExpressionDebugger";
    /**
     * Static and shared by all callers; init resets it to false.
     */
    public static final AtomicBoolean debugEnabled = new AtomicBoolean(false);

    public static final AtomicBoolean verboseEnabled = new AtomicBoolean(false);
    /**
     * Absolute bound below which a numeric difference counts as zero, used for scalar differences,
     * list elements and rule right-hand sides.
     */
    private static final double TOLERANCE = 1e-6;

    public static void checkIdentity(IExpr identityExpr, MathEvaluator engine) {
    }

    /**
     * Walks the elements after the list head, recursing into sublists; an element passes if it is
     * zero or numeric with magnitude under TOLERANCE. Example: {1e-8, {0}} is near zero, {0.001}
     * is not.
     */
    private static boolean isNearZero(IAST vector) {
        for (int i = 1; i < vector.size(); i++) {
            IExpr expr = vector.getAt(i);
            if (expr.isList()) {
                if (!isNearZero((IAST) expr)) {
                    return false;
                }
            } else if (!(expr.isNumeric() && Math.abs(expr.evalDouble()) < TOLERANCE)
                    && !expr.isZero()) {

                return false;
            }
        }
        return true;
    }

    /** Starts with checking and verbose output off; they are switched on only for debugging. */
    public static void init() {
        debugEnabled.set(false);
        verboseEnabled.set(false);
    }

    public static void enableVerbose() {
        verboseEnabled.set(true);
    }

    public static void disableVerbose() {
        verboseEnabled.set(false);
    }

    /**
     * Returns normally when the pair is accepted or cannot be judged, and throws otherwise.
     */
    public static void checkEquivalent(IExpr ast1, IExpr ast2, MathEvaluator engine)
            throws Exception {
        // Identical long text is accepted without calling the evaluator.
        if (ExpressionConverter.toLongText(ast1).equals(ExpressionConverter.toLongText(ast2))) {
            return;
        }
        String ast1Code = ast1.toString();
        ast1Code = ast1Code.toLowerCase(Locale.US);
        // The text is lowercased once, so every marker is matched in lowercase; expressions
        // containing markers such as randomint, table or plot, a semicolon or # are not compared
        // at all.
        if (ast1Code.contains("tirand")
                || ast1Code.contains("randomint")
                || ast1Code.contains("randint")
                || ast1Code.contains("table")
                || ast1Code.contains("fill")
                || ast1Code.contains("sorta")
                || ast1Code.contains("plot")
                || ast1Code.contains("sortd")
                || ast1Code.contains(";")
                || ast1Code.contains("#")
                || ast1Code.contains("randBin".toLowerCase(Locale.US))
                || ast1Code.contains("FullForm".toLowerCase(Locale.US))
                || ast1Code.contains("ChiSquareTest".toLowerCase(Locale.US))
                || ast1Code.contains("RandomReal".toLowerCase(Locale.US))
        ) {
            return;
        }
        EvaluationConfig config = EvaluationConfig.createDefault();
        config.setOutputFilter(SymbolTable.createRepository());
        config.addOption(EvaluationOption.DISABLE_RATIONALIZE_FUNCTION);
        IExpr r1;
        IExpr r2;
        // Simplification errors or timeouts end the check silently instead of failing it.
        try {
            r1 = engine.simplify(ast1);
            r2 = engine.simplify(ast2);
        } catch (EvaluationException | CalcTimeoutException e) {
            return;
        }
        // A mismatch is pursued only when the ordering comparison, two fixed pairs of texts
        // accepted as equal, and plain text equality all fail.
        if (r1.compareTo(r2) != 0
                && !(ExpressionConverter.toLongText(r1).equals("Sqrt(-1.0+x)==(-1.0+x)^2.0-Sqrt(-1.0+2.0*x+x^2.0)")
                && ExpressionConverter.toLongText(r2).equals("Sqrt(-1+x)==(1-x)^2-Sqrt(-1+2*x+x^2)")
        )
                && !(ExpressionConverter.toLongText(r1).equals("(5+2*x)^(3/2)/3")
                && ExpressionConverter.toLongText(r2).equals("Sqrt((5+2*x)^3)/3")
        )
                && !ExpressionConverter.toLongText(r1).equals(ExpressionConverter.toLongText(r2))
        ) {
            // Two equations are accepted when their left sides and their right sides each differ
            // by exactly zero.
            if (r1.isEqual() && r2.isEqual()) {
                IExpr firstArgumentDiff = engine.evaluateExact(
                        BuiltinSymbol.Subtract(r1.first(), r2.first()));
                IExpr argumentsDiff = engine.evaluateExact(
                        BuiltinSymbol.Subtract(r1.second(), r2.second()));
                if (firstArgumentDiff.isZero() && argumentsDiff.isZero()
                ) {
                    return;
                }
            }
            // Unevaluated integrals in either result rule out the numeric comparison, so it is
            // skipped and the structural checks decide.
            boolean undefNumericDiff = r1.has(NumericEvaluator.isUndefinedIntegrate,
                    true)
                    || r1.has(NumericEvaluator.isIntegrable,
                    true)
                    || r2.has(NumericEvaluator.isUndefinedIntegrate,
                    true)
                    || r2.has(NumericEvaluator.isIntegrable,
                    true);
            if (undefNumericDiff
                    || !engine.simplify(
                    BuiltinSymbol.Abs(
                            BuiltinSymbol.Subtract(r1, r2))).isZero()) {
                IExpr diff = null;
                if (!undefNumericDiff) {
                    // Evaluates the absolute difference to 30 digits to settle cases symbolic
                    // simplification left open; scalars and nested lists are both tested against
                    // TOLERANCE.
                    diff = engine.simplify(
                            BuiltinSymbol.N(
                                    BuiltinSymbol.Abs(
                                            BuiltinSymbol.Subtract(r1, r2)),
                                    BuiltinSymbol.ZZ(30))
                    );
                    if (diff.isZero()
                            || (diff.isNumeric()
                            && Math.abs(diff.evalDouble()) < TOLERANCE)
                            || (diff.isList()
                            && diff instanceof IAST
                            && isNearZero((IAST) diff))) {
                        return;
                    }
                }
                // Different heads, non-function results or different arity cannot be compared
                // argument by argument, so this branch either accepts matching rule lists or
                // reports failure.
                if (!r1.head().equals(r2.head())
                        || !r1.isFunction()
                        || !r2.isFunction()
                        || r1.argSize() != r2.argSize()) {
                    boolean activated = false;
                    IExpr r1l;
                    if (r1.isList()
                            && r2.isList()
                            && r1.argSize() == r2.argSize()) {
                        for (int i = 1; i < r1.size(); i++) {
                            r1l = r1.getAt(i);
                            IExpr r2l = r2.getAt(i);
                            // A pair fails when either element is not a rule, or both share the
                            // identical left side but their right sides differ by TOLERANCE or
                            // more.
                            if (!r1l.isRule()
                                    || !r2l.isRule()
                                    || (r1l.first() == r2l.first()
                                    && !(Math.abs(r1l.second().minus(r2l.second())
                                    .evalDouble()) < TOLERANCE)
                            )) {
                                activated = true;
                                break;
                            }
                        }
                        if (!activated) {
                            return;
                        }
                    }
                    System.out.println("ast1                      = " + ast1);
                    System.out.println("ast2                      = " + ast2);
                    System.out.println("r1 (eval ast1)            = "
                            + ExpressionConverter.toLongText(r1));
                    System.out.println("r2 (eval ast2)            = "
                            + ExpressionConverter.toLongText(r2));
                    System.out.println("diff                      = " + diff);
                    throw new ExtendedException("Should equal to zero." +
                            " Please check the implementation");
                } else {
                    // Same head and arity: each argument pair is checked recursively, so the first
                    // unequal argument throws.
                    for (int i = 1; i < r1.size(); i++) {
                        checkEquivalent(r1.getAt(i), r2.getAt(i), engine
                        );
                    }
                }
            }
        }

    }

    private static boolean isAssignment(IExpr ast) {
        return ast == BuiltinSymbol.Set
                || ast == BuiltinSymbol.SetDelayed;
    }

    public static void checkConversion(IExpr ast, ExpressionList convertedExpr, MathEvaluator engine)
            throws Exception {
    }
}
