package scientific.calculator.es991.es115.es300.main;

import static org.junit.Assert.assertEquals;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import dalvovo.editor.ExpressionView;
import dalvovo.evaluation.SymbolTable;
import dalvovo.expr.ExpressionConverter;
import scientific.calculator.es991.es115.es300.AppDriver;

/** On the main screen: the memory keys, and the °′″ key on a shown result. */
@RunWith(RobolectricTestRunner.class)
public class MainScreenFunctionKeysTest {

    @After
    public void clearVariables() {
        SymbolTable.GLOBAL.clear(); // the memory lives in a static table
    }

    /** The result line as shown, once the evaluation has put something there. */
    private static String result(AppDriver app) throws Exception {
        if (app.find("OK") != null) app.tap("OK"); // the one-time hint about the answer format
        ExpressionView result = (ExpressionView) app.find("rank_operation_padder_access_structure");
        app.await(() -> !result.getExpression().isEmpty());
        return ExpressionConverter.toDisplayString(result.getExpression());
    }

    @Test
    public void memoryRecallGivesWhatMPlusAdded() throws Exception {
        AppDriver app = AppDriver.launch().awaitEngine();
        app.tap("5");
        app.tap("M+");
        app.await(() -> ((ConfirmerVectorExporterEditorEnvironmentActivity) app.activity()).getContentFragment().getKeyboardState().isReady());
        app.tap("AC");
        app.tap("ALPHA");
        app.tap("M+"); // M
        app.tap("=");
        assertEquals("5", result(app));
    }

    @Test
    public void degreeKeyShowsTheResultInDegreesMinutesSeconds() throws Exception {
        AppDriver app = AppDriver.launch().awaitEngine();
        for (String key : new String[] {"1", ".", "5", "="}) app.tap(key);
        if (app.find("OK") != null) app.tap("OK");
        app.await(() -> ((ConfirmerVectorExporterEditorEnvironmentActivity) app.activity()).getContentFragment().getKeyboardState().isReady());
        app.tap("analysis_data_closer_theorizer"); // °′″
        ExpressionView result = (ExpressionView) app.find("rank_operation_padder_access_structure");
        app.await(() -> ExpressionConverter.toDisplayString(result.getExpression()).startsWith("FromDms"));
        assertEquals("FromDms(1,30,0", ExpressionConverter.toDisplayString(result.getExpression()).substring(0, 14)); // 1°30′0″
    }
}
