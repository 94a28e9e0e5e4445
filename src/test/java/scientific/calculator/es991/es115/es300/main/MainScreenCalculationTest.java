/*
 * Each test launches the main screen, waits for the engine, taps keys by label or view id, presses
 * =, and reads the result ExpressionView once it is filled. The result is converted to display
 * text, or compared as a raw token list. Errors from the engine show up in the same result view as
 * text, so one helper serves both results and errors.
 */
package scientific.calculator.es991.es115.es300.main;

import static org.junit.Assert.assertEquals;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import dalvovo.editor.ExpressionView;
import dalvovo.expr.ExpressionConverter;
import scientific.calculator.es991.es115.es300.AppDriver;

/** On the main screen, keys tapped by their labels and = show the result, or the engine's error, on the display. */
@RunWith(RobolectricTestRunner.class)
public class MainScreenCalculationTest {

    private static String typeAndEvaluate(String... keys) throws Exception {
        AppDriver app = AppDriver.launch();
        // the engine is set up and evaluates on background threads: give them real time
        app.awaitEngine();
        for (String key : keys) app.tap(key);
        app.tap("=");
        if (app.find("OK") != null) app.tap("OK"); // the one-time hint about the answer format
        ExpressionView result = (ExpressionView) app.find("rank_operation_padder_access_structure");
        // Polls up to 300 times, 200 ms apart, about 60 s, until the result view is no longer
        // empty. If it stays empty, "" is returned and the assertion fails.
        for (int i = 0; i < 300 && result.getExpression().isEmpty(); i++) {
            Thread.sleep(200);
            app.settle();
        }
        return ExpressionConverter.toDisplayString(result.getExpression());
    }

    @Test
    public void keysThenEqualsShowTheResult() throws Exception {
        // The multiplication is done first, 2×3 = 6, plus 1 gives 7.
        assertEquals("7", typeAndEvaluate("1", "+", "2", "×", "3"));
    }

    @Test
    public void squareKeyInsertsItsPower() throws Exception {
        // The key is tapped by its view id. 5 squared gives 25.
        assertEquals("25", typeAndEvaluate("5", "populator_scroller_indicator_streamer")); // x²
    }

    @Test
    public void engKeyShowsTheResultInEngineeringNotation() throws Exception {
        AppDriver app = AppDriver.launch();
        app.awaitEngine();
        for (String key : new String[] {"1", "2", "3", "4", "5", "="}) app.tap(key);
        if (app.find("OK") != null) app.tap("OK");
        // = evaluates on a background thread: ENG acts on the result once it is shown
        app.await(() -> ((ConfirmerVectorExporterEditorEnvironmentActivity) app.activity()).getContentFragment().getKeyboardState().isReady());
        app.tap("ENG");
        // The input line keeps the typed 12345. Only the result line changes form.
        assertEquals("[1, 2, 3, 4, 5]", ((ExpressionView) app.find("design_assembler_argument_sequence")).getExpression().toString());
        // 12345 becomes 12.345×10^3, with the exponent kept a multiple of three.
        assertEquals("[1, 2, ., 3, 4, 5, *, 10, ^, (, 3, )]",
                ((ExpressionView) app.find("rank_operation_padder_access_structure")).getExpression().toString());
    }

    @Test
    public void unbalancedBracketShowsTheEnginesErrorInsteadOfAResult() throws Exception {
        // The extra closing bracket makes the engine report an error, and its message takes the
        // result's place.
        assertEquals("Brackets are not balanced", typeAndEvaluate("1", "+", "2", ")"));
    }
}
