package dalvovo.command;

import static org.junit.Assert.assertEquals;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import dalvovo.editor.ExpressionView;
import dalvovo.expression.Token;
import scientific.calculator.es991.es115.es300.AppDriver;

/**
 * On the main screen, = on an equation with an unknown (x + 1 = 3, x and = typed with ALPHA) solves
 * it for the unknown: the calculation command hands such input to the equation solver. The result
 * line is read as drawn: a value that an earlier solve stored in x does not show in it.
 */
@RunWith(RobolectricTestRunner.class)
public class EquationOnMainScreenTest {

    @Test
    public void equalsSolvesAnEquationForItsUnknown() throws Exception {
        AppDriver app = AppDriver.launch().awaitEngine();
        for (String key : new String[]{"ALPHA", ")", "+", "1", "ALPHA", "CALC", "3", "="}) app.tap(key);
        if (app.find("OK") != null) app.tap("OK"); // the one-time hint about the answer format
        ExpressionView result = (ExpressionView) app.find("rank_operation_padder_access_structure");
        StringBuilder shown = new StringBuilder();
        for (int i = 0; i < 100 && !shown.toString().equals("{{x==2}}"); i++) {
            Thread.sleep(100);
            app.settle();
            shown.setLength(0);
            for (Token token : result.getExpression()) shown.append(token);
        }
        assertEquals("{{x==2}}", shown.toString());
    }
}
