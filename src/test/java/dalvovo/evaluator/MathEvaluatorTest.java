package dalvovo.evaluator;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import java.util.List;
import java.util.Set;
import java.util.concurrent.atomic.AtomicReference;
import java.util.stream.Collectors;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.matheclipse.core.interfaces.IExpr;
import org.robolectric.RobolectricTestRunner;

import dalvovo.brackets.TokenFactory;
import dalvovo.constant.NumberToken;
import dalvovo.context.EvaluationConfig;
import dalvovo.context.ProcessingOptions;
import dalvovo.errors2.CalcTimeoutException;
import dalvovo.errors3.BracketNotBalancedException;
import dalvovo.errors3.ParsingException;
import dalvovo.expr.ExpressionConverter;
import dalvovo.expression5.ExpressionList;
import dalvovo.functions.FunctionFactory;
import dalvovo.result.SimpleResult;

/** Typed text goes through the app's parser to the kernel and back as the result's tokens. */
@RunWith(RobolectricTestRunner.class)
public class MathEvaluatorTest {

    private static SimpleResult evaluate(String text) throws Exception {
        return (SimpleResult) MathEvaluator.getInstance()
                .evaluate(ExpressionConverter.parseDecimal(text), EvaluationConfig.createDefault());
    }

    @Test
    public void evaluatesWithOperatorPrecedence() throws Exception {
        assertEquals("7", ExpressionConverter.toDecimalString(evaluate("1+2*3").getResultBase()));
    }

    @Test
    public void missingOperandIsAParseError() {
        assertThrows(ParsingException.class, () -> evaluate("2+"));
    }

    @Test
    public void mismatchedFunctionBracketIsAnError() { // sin(0 without ")" is closed for the user
        ExpressionList typed = new ExpressionList(FunctionFactory.Sin(), TokenFactory.openParen(), new NumberToken(0), TokenFactory.closeBrace());
        assertThrows(BracketNotBalancedException.class,
                () -> MathEvaluator.getInstance().evaluate(typed, EvaluationConfig.createDefault()));
    }

    @Test
    public void percentIsHundredthsAndAddsAShareOfTheBase() throws Exception {
        assertEquals("20", ExpressionConverter.toDecimalString(evaluate("200*10%").getResultBase()));
        assertEquals("220", ExpressionConverter.toDecimalString(evaluate("200+10%").getResultBase()));
        assertEquals("180", ExpressionConverter.toDecimalString(evaluate("200-10%").getResultBase()));
    }

    /**
     * A calculation that a newer one interrupts gives no value: the kernel, stopped early, hands back
     * its input as if it were the result (an interrupted solve of x+1=3 read as x=3).
     */
    @Test
    public void aCalculationInterruptedByANewerOneGivesNoValue() throws Exception {
        MathEvaluator evaluator = MathEvaluator.getInstance();
        IExpr longLoop = evaluator.parse("Do(Do(i*j,{j,10^4}),{i,10^4})");
        AtomicReference<Object> outcome = new AtomicReference<>();
        Thread first = new Thread(() -> {
            try {
                outcome.set(evaluator.simplify(longLoop));
            } catch (Exception e) {
                outcome.set(e);
            }
        });
        first.start();
        while (first.isAlive()) { // newer calls until one finds the loop under way
            try {
                evaluator.simplify(evaluator.parse("1+1"));
            } catch (CalcTimeoutException overtakenByTheLoop) {
            }
            first.join(500);
        }
        assertTrue(String.valueOf(outcome.get()), outcome.get() instanceof CalcTimeoutException);
    }

    /** An evaluator that is let go, as a server mode one is, leaves none of its pool's threads behind. */
    @Test
    public void anEvaluatorsIdlePoolThreadsEnd() throws Exception {
        Set<Thread> before = Thread.getAllStackTraces().keySet();
        MathEvaluator evaluator = MathEvaluator.createWithConfig(new ProcessingOptions());
        evaluator.simplify(evaluator.parse("1+1"));
        List<Thread> poolThreads = Thread.getAllStackTraces().keySet().stream()
                .filter(t -> !before.contains(t) && t.getName().startsWith("pool-"))
                .collect(Collectors.toList());
        assertFalse(poolThreads.isEmpty());
        for (Thread t : poolThreads) {
            t.join(5000);
            assertFalse(t.getName(), t.isAlive());
        }
    }

    /** Rec(r, θ) is worked out in complex mode; the settings it was given stay real afterwards. */
    @Test
    public void polarToRectangularLeavesTheSettingsReal() throws Exception {
        EvaluationConfig config = EvaluationConfig.createDefault();
        MathEvaluator.getInstance().evaluate(ExpressionConverter.parseDecimal("Rec(2,0)"), config);
        SimpleResult cubeRoot = (SimpleResult) MathEvaluator.getInstance()
                .evaluate(ExpressionConverter.parseDecimal("(-8)^(1/3)"), config);
        assertEquals("-2", ExpressionConverter.toDecimalString(cubeRoot.getResultBase()));
    }
}
