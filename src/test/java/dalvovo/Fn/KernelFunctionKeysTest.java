package dalvovo.Fn;

import static org.junit.Assert.assertEquals;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import dalvovo.editor.ExpressionView;
import dalvovo.expression.Token;
import scientific.calculator.es991.es115.es300.AppDriver;

/**
 * From the launcher: sin in the status line's angle unit (DEG at the start, GRA from the angle
 * dialog), the Log key's base-10 logarithm, a probability from the DISTR menu (SHIFT 3) and the
 * real cube root (SHIFT √).
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class KernelFunctionKeysTest {

    /** The keys and =; the result line's symbols as drawn. */
    private static String evaluate(AppDriver app, String... keys) throws Exception {
        for (String key : keys) app.tap(key);
        app.tap("=");
        if (app.find("OK") != null) app.tap("OK"); // the one-time hint about the answer format
        ExpressionView result = (ExpressionView) app.find("rank_operation_padder_access_structure");
        app.await(() -> !result.getExpression().isEmpty());
        StringBuilder shown = new StringBuilder();
        for (Token token : result.getExpression()) shown.append(token);
        return shown.toString();
    }

    @Test
    public void sineTakesItsArgumentInTheAngleUnit() throws Exception {
        AppDriver app = AppDriver.launch().awaitEngine();
        assertEquals("((1)/(2))", evaluate(app, "sin", "3", "0", ")"));
        app.tap("extractor_recognizer_starter_chart"); // DEG: the angle dialog
        app.tap("Gradian");
        assertEquals("1", evaluate(app, "AC", "sin", "1", "0", "0", ")"));
    }

    @Test
    public void logKeyIsTheCommonLogarithm() throws Exception {
        AppDriver app = AppDriver.launch().awaitEngine();
        assertEquals("2", evaluate(app, "binder_distributor_anchor_enforcer", "1", "0", "0")); // Log
    }

    @Test
    public void distributionFromTheDistrMenu() throws Exception {
        AppDriver app = AppDriver.launch().awaitEngine();
        app.tap("SHIFT");
        app.tap("3"); // DISTR
        app.tap("binompdf(numtrials,p[,x])\nBinomial probability");
        // binompdf(3, 0.5, 1); SHIFT ) is the comma
        assertEquals("((3)/(8))", evaluate(app, "3", "SHIFT", ")", "0", ".", "5", "SHIFT", ")", "1", ")"));
    }

    @Test
    public void cubeRootOfANegativeNumberIsReal() throws Exception {
        AppDriver app = AppDriver.launch().awaitEngine();
        assertEquals("-2", evaluate(app, "SHIFT", "measurer_comment_unbinder_search", "(−)", "8"));
    }
}
