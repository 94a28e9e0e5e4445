package dalvovo.basen;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import dalvovo.editor.ExpressionView;
import dalvovo.expr.ExpressionConverter;
import scientific.calculator.es991.es115.es300.AppDriver;

/**
 * BASE-N mode from the mode list: the status line follows the base key, the delete key shows its icon,
 * and the shift key writes the shift that its label names.
 */
@RunWith(RobolectricTestRunner.class)
public class BaseNModeTest {

    @Test
    public void baseKeyRewritesTheStatusLine() throws Exception {
        AppDriver app = AppDriver.launch().awaitEngine();
        app.tap("MODE");
        app.tap("Base-N");
        assertTrue(AppDriver.texts().contains("DECIMAL 64 bits signed"));
        assertFalse("the delete key's icon, not its file name", String.join("|", AppDriver.texts()).contains("res/drawable"));

        app.tap("inspector_fuser_elaborator_answer"); // HEX
        assertTrue(AppDriver.texts().toString(), AppDriver.texts().contains("HEXADECIMAL 64 bits signed"));
    }

    @Test
    public void shiftLeftKeyShiftsLeft() throws Exception {
        AppDriver app = AppDriver.launch().awaitEngine();
        app.tap("MODE");
        app.tap("Base-N");
        app.tap("1");
        app.tap("<<");
        app.tap("3");
        app.tap("=");
        ExpressionView result = (ExpressionView) app.find("rank_operation_padder_access_structure");
        app.await(() -> !result.getExpression().isEmpty());
        assertEquals("8", ExpressionConverter.toDisplayString(result.getExpression()));
    }
}
