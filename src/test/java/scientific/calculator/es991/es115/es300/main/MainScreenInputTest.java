/*
 * Covers key sequences on the main screen that depend on state left by an earlier step. These are
 * stored variables, memory, a shown result that °′″ converts, a menu opened by a key, and text
 * typed through the driver. equals presses =, dismisses the optional hint and waits until the
 * result view is non-empty. Tests call it both for the result and to finish a step. Variables sit
 * in the static SymbolTable.GLOBAL, so it is cleared after each test to keep values from leaking
 * into the next.
 */
package scientific.calculator.es991.es115.es300.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import dalvovo.editor.ExpressionView;
import dalvovo.evaluation.SymbolTable;
import dalvovo.expr.ExpressionConverter;
import scientific.calculator.es991.es115.es300.AppDriver;

/**
 * On the main screen: STO (SHIFT RCL) and RCL with a variable key, the memory keys, the °′″ key on a
 * shown result, the hyp key's menu, and a calculation typed on a hardware keyboard.
 */
@RunWith(RobolectricTestRunner.class)
public class MainScreenInputTest {

    @After
    public void clearVariables() {
        SymbolTable.GLOBAL.clear(); // the variables live in a static table
    }

    /** Presses =, waits for the result line and returns it as shown. */
    private static String equals(AppDriver app) throws Exception {
        app.tap("=");
        if (app.find("OK") != null) app.tap("OK"); // the one-time hint about the answer format
        ExpressionView result = (ExpressionView) app.find("rank_operation_padder_access_structure");
        // await blocks until the result is filled in by the background evaluation.
        app.await(() -> !result.getExpression().isEmpty());
        return ExpressionConverter.toDisplayString(result.getExpression());
    }

    @Test
    public void storedValueIsRecalledIntoANewCalculation() throws Exception {
        AppDriver app = AppDriver.launch().awaitEngine();
        app.tap("7");
        // Evaluating 7 first makes it the shown result, which the STO sequence then stores.
        equals(app);
        app.tap("SHIFT");
        app.tap("RCL"); // STO
        app.tap("A"); // stores 7 in A
        app.tap("AC");
        app.tap("RCL");
        app.tap("A");
        app.tap("+");
        app.tap("1");
        // RCL A brings back 7, so 7+1 gives 8.
        assertEquals("8", equals(app));
    }

    @Test
    public void memoryRecallGivesWhatMPlusAdded() throws Exception {
        AppDriver app = AppDriver.launch().awaitEngine();
        app.tap("5");
        app.tap("M+");
        // M+ runs on the engine, so AC waits until the keyboard state is ready. Otherwise the
        // addition could be cut off.
        app.await(() -> ((ConfirmerVectorExporterEditorEnvironmentActivity) app.activity()).getContentFragment().getKeyboardState().isReady());
        app.tap("AC");
        app.tap("ALPHA");
        app.tap("M+"); // M
        assertEquals("5", equals(app));
    }

    @Test
    public void degreeKeyShowsTheResultInDegreesMinutesSeconds() throws Exception {
        AppDriver app = AppDriver.launch().awaitEngine();
        for (String key : new String[] {"1", ".", "5"}) app.tap(key);
        equals(app);
        // °′″ acts on the shown result, so it waits until the keypad host is ready.
        app.await(() -> ((ConfirmerVectorExporterEditorEnvironmentActivity) app.activity()).getContentFragment().getKeyboardState().isReady());
        app.tap("analysis_data_closer_theorizer"); // °′″
        ExpressionView result = (ExpressionView) app.find("rank_operation_padder_access_structure");
        app.await(() -> ExpressionConverter.toDisplayString(result.getExpression()).startsWith("FromDms"));
        // 1.5 degrees is 1°30′0″. The first 14 characters are exactly "FromDms(1,30,0", so any
        // text after the seconds is not checked.
        assertEquals("FromDms(1,30,0", ExpressionConverter.toDisplayString(result.getExpression()).substring(0, 14)); // 1°30′0″
    }

    @Test
    public void hypKeyOpensTheMenuAndSinhOfOneIsComputed() throws Exception {
        AppDriver app = AppDriver.launch().awaitEngine();
        app.tap("portal_comment_accumulator_activator"); // hyp
        app.tap("Sinh");
        app.tap("1");
        String shown = equals(app);
        // Only the leading digits of sinh(1) are checked, so the number of decimals shown does not
        // matter.
        assertTrue(shown, shown.contains("1.17520119364")); // sinh(1)
    }

    @Test
    public void digitsAndOperatorsTypedOnAKeyboardCalculate() throws Exception {
        AppDriver app = AppDriver.launch().awaitEngine();
        app.type("2*3+4/2-1");
        // 2*3+4/2-1 is 6+2−1, which is 7. The multiplication and division are done first.
        assertEquals("7", equals(app));
    }
}
