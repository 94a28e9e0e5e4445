package scientific.calculator.es991.es115.es300.main;

import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import dalvovo.editor.ExpressionView;
import dalvovo.expr.ExpressionConverter;
import scientific.calculator.es991.es115.es300.AppDriver;

/** On the main screen: the hyp key opens the hyperbolic functions menu. */
@RunWith(RobolectricTestRunner.class)
public class MainScreenHypKeyTest {

    @Test
    public void hypKeyOpensTheMenuAndSinhOfOneIsComputed() throws Exception {
        AppDriver app = AppDriver.launch().awaitEngine();
        app.tap("portal_comment_accumulator_activator"); // hyp
        app.tap("Sinh");
        app.tap("1");
        app.tap("=");
        if (app.find("OK") != null) app.tap("OK"); // the one-time hint about the answer format
        ExpressionView result = (ExpressionView) app.find("rank_operation_padder_access_structure");
        app.await(() -> !result.getExpression().isEmpty());
        String shown = ExpressionConverter.toDisplayString(result.getExpression());
        assertTrue(shown, shown.contains("1.17520119364")); // sinh(1)
    }
}
