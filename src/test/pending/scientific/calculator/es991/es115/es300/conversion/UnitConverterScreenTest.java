package scientific.calculator.es991.es115.es300.conversion;

import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import scientific.calculator.es991.es115.es300.AppDriver;

/**
 * The unit converter as the program opens it: its home lists the categories; picking one opens
 * that category's converter with its units.
 */
@RunWith(RobolectricTestRunner.class)
public class UnitConverterScreenTest {

    @Test
    public void pickingACategoryOpensItsConverter() {
        AppDriver app = AppDriver.start("scientific.calculator.es991.es115.es300.conversion.AppenderShaderActivity");
        assertTrue(AppDriver.texts().contains("Length"));
        app.tap("Length");
        assertTrue(app.activity() instanceof TickerDocumenterLogicActivity);
        assertTrue(AppDriver.texts().stream().anyMatch(t -> t.contains("Meter") || t.contains("Metre")));
    }
}
