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

/**
 * On the main screen: STO (SHIFT RCL) and RCL with a variable key, and a calculation typed on a
 * hardware keyboard.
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
        app.await(() -> !result.getExpression().isEmpty());
        return ExpressionConverter.toDisplayString(result.getExpression());
    }

    @Test
    public void storedValueIsRecalledIntoANewCalculation() throws Exception {
        AppDriver app = AppDriver.launch().awaitEngine();
        app.tap("7");
        equals(app);
        app.tap("SHIFT");
        app.tap("RCL"); // STO
        app.tap("A"); // stores 7 in A
        app.tap("AC");
        app.tap("RCL");
        app.tap("A");
        app.tap("+");
        app.tap("1");
        assertEquals("8", equals(app));
    }

    @Test
    public void digitsAndOperatorsTypedOnAKeyboardCalculate() throws Exception {
        AppDriver app = AppDriver.launch().awaitEngine();
        app.type("2*3+4/2-1");
        assertEquals("7", equals(app));
    }
}
