/*
 * Checks that an ExpressionList survives conversion to LaTeX and back. verifyRoundTrip exports the
 * expression, parses the LaTeX again with the given settings, and turns both versions into display
 * strings. It then parses those strings with the evaluator's kernel link and passes the two IExpr
 * results to SymjaAstToExpressionDebugger.checkEquivalent. The static flag, counter and key set
 * are process-wide state shared by every caller: init resets the counter and the set, while
 * enableDebug, disableDebug and runWithDebug write suppressDebug, and runWithDebug restores the
 * earlier value once the runnable returns or throws.
 */
package dalvovo.debug;

import java.util.HashSet;
import java.util.Set;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicInteger;

import dalvovo.settings.ParseSettings;
import dalvovo.expr.SymjaAstToExpressionDebugger;
import dalvovo.expr.ExpressionConverter;
import dalvovo.errors.ExtendedException;
import dalvovo.evaluator.MathEvaluator;
import dalvovo.latex4.ConfigFactory;
import dalvovo.latex4.ParserKind;
import dalvovo.expression5.ExpressionList;
import dalvovo.latex.LatexExporter;
import org.matheclipse.core.interfaces.IExpr;
import dalvovo.util3.AppLog;

/**
 * Debug helpers that check that expressions survive a LaTeX round trip.
 */
public class ExpressionLatexConverter {

    private static final String LOG_TAG = "ExpressionToLatexConverterDebugger";
    public static final AtomicBoolean debugEnabled = new AtomicBoolean(false);
    public static final ParseSettings converterLogger = new ParseSettings(ParserKind.NCALCFX);
    /**
     * Written only by enableDebug, disableDebug and runWithDebug, and read only by runWithDebug
     * when it saves the old value.
     */
    private static final AtomicBoolean suppressDebug = new AtomicBoolean(false);
    private static final AtomicInteger errorCount = new AtomicInteger(0);
    private static final Set<String> loggedKeys = new HashSet<String>();
    public static ParseSettings defaultLevel = ParseSettings.DEFAULT;
    public String label = "TGFuZ3VhZ2U=";

    public static void logMessage(String message, ParserKind kind) {
    }

    /** Starts a fresh debugging session: no errors counted, no keys logged yet. */
    public static void init() {
        errorCount.set(0);
        loggedKeys.clear();
    }

    public static void enableDebug() {
        suppressDebug.set(true);
    }

    public static void runWithDebug(Runnable runner) {
        // Saving the prior value makes nesting work: the outer call sees false and sets true, the
        // inner call sees true and leaves true on exit, and the outer call then restores false.
        final boolean previous = suppressDebug.get();
        try {
            suppressDebug.set(true);
            runner.run();
        } catch (Throwable er) {
            suppressDebug.set(previous);
            throw er;
        }
        suppressDebug.set(previous);
    }

    public static void disableDebug() {
        suppressDebug.set(false);
    }

    /**
     * Reports a failure by logging diagnostics and then throwing; when the display string of expr
     * can't be built, it returns normally without comparing anything.
     */
    private static void verifyRoundTrip(ExpressionList expr,
            ParseSettings settings, dalvovo.context.EvaluationConfig evaluationConfig,
            MathEvaluator evaluator)
            throws Exception {
        // Export runs before the try, so an exception from the exporter itself escapes without the
        // diagnostic log lines below.
        final String latex1 = LatexExporter.export(expr, ConfigFactory.createFromSettings(settings));
        String messageText = null;
        try {
            // A null or blank export counts as a failure and goes through the outer catch's
            // logging.
            if (latex1 == null || latex1.trim().isEmpty()) {
                throw new ExtendedException("latex == null || latex.trim().isEmpty()");
            }
            try {
                // A failure here is only warned about: messageText stays null and the comparison
                // below is skipped.
                messageText = ExpressionConverter.toDisplayString(expr);
            } catch (Exception e) {
                AppLog.warn(LOG_TAG, e.getMessage());
            }
            if (messageText != null) {
                ExpressionList expr2
                        = ExpressionConverter.parseWithOptions(latex1, settings, evaluationConfig);
                String messageText2 = ExpressionConverter.toDisplayString(expr2);
                // Both display strings pass through the same kernel-link parser, so
                // checkEquivalent compares two IExpr trees built the same way.
                IExpr expr1 = evaluator.getKernelLink().parse(messageText);
                IExpr expr2X1 = evaluator.getKernelLink().parse(messageText2);
                try {
                    SymjaAstToExpressionDebugger.checkEquivalent(expr1, expr2X1, evaluator);
                } catch (Exception e) {
                    // Logs each stage of the round trip before rethrowing; the outer catch then
                    // adds the original expression, its token labels and the LaTeX.
                    AppLog.info(LOG_TAG, "expr1  -> latex1   = " + latex1);
                    AppLog.info(LOG_TAG, "expr1  -> symja1   = " + messageText);
                    AppLog.info(LOG_TAG, "latex1 -> expr2    = " + expr2);
                    AppLog.info(LOG_TAG, "expr2  -> latex2   = " + messageText2);
                    throw e;
                }
            }
        } catch (Exception e) {
            AppLog.info(LOG_TAG, "expression         = " + ExpressionConverter.toDecimalString(expr));
            AppLog.info(LOG_TAG, "expression types   = " + ExpressionConverter.joinTokenLabels(expr));
            AppLog.info(LOG_TAG, "converted latex    = " + latex1);
            throw e;
        }
    }

    public static void checkExpression(ExpressionList expr, MathEvaluator evaluator) {
    }

    protected String caption = "RGlnZXN0ZXI=";

    public StringBuilder getBuffer() {
        return null;
    }
}
