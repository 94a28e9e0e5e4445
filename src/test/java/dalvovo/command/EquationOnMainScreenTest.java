package dalvovo.command;

import static org.junit.Assert.assertEquals;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import dalvovo.editor.ExpressionView;
import dalvovo.expr.ExpressionConverter;
import dalvovo.tasks.ShortcutCommitter;
import scientific.calculator.es991.es115.es300.AppDriver;

/**
 * On the main screen, = on an equation with an unknown (x + 1 = 3, x and = typed with ALPHA) solves
 * it for the unknown: the calculation command hands such input to the equation solver.
 */
@RunWith(RobolectricTestRunner.class)
public class EquationOnMainScreenTest {

    @Test
    public void equalsSolvesAnEquationForItsUnknown() throws Exception {
        AppDriver app = AppDriver.launch();
        for (int i = 0; i < 300 && !Boolean.TRUE.equals(ShortcutCommitter.completionFlag.getValue()); i++) {
            Thread.sleep(200);
            app.settle();
        }
        for (String key : new String[]{"ALPHA", ")", "+", "1", "ALPHA", "CALC", "3", "="}) app.tap(key);
        if (app.find("OK") != null) app.tap("OK"); // the one-time hint about the answer format
        ExpressionView result = (ExpressionView) app.find("rank_operation_padder_access_structure");
        String shown = "";
        for (int i = 0; i < 100 && !shown.equals("{{x==2}}"); i++) {
            Thread.sleep(100);
            app.settle();
            shown = result.getExpression().isEmpty() ? "" : ExpressionConverter.toDisplayString(result.getExpression());
        }
        assertEquals("{{x==2}}", shown);
    }
}
