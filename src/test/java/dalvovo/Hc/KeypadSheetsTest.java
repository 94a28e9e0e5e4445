package dalvovo.Hc;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import scientific.calculator.es991.es115.es300.AppDriver;
import scientific.calculator.es991.es115.es300.conversion.AppenderShaderActivity;

/** The constants sheet (SHIFT 7, drawer) and the unit-conversions sheet (SHIFT 8) of the main screen. */
@RunWith(RobolectricTestRunner.class)
public class KeypadSheetsTest {

    /** The constants list is an encoded asset that this build does not decode: the sheet opens empty. */
    @Test
    public void constantsSheetOpensFromKeyAndDrawerAndCloses() {
        AppDriver app = AppDriver.launch();
        app.tap("SHIFT");
        app.tap("7");
        RecyclerView list = (RecyclerView) app.find("recycler_view");
        assertEquals(0, list.getAdapter().getItemCount());
        app.tap("Close");
        assertNull(app.find("recycler_view"));

        app.tap("balancer_connection_mask_ticker");
        app.tap("Constants");
        assertNotNull(app.find("btn_close"));
        app.tap("btn_close");
    }

    /** The pick's listener is not kept when the screen is recreated (rotation): the sheet closes. */
    @Test
    public void constantsSheetClosesWhenTheScreenIsRecreated() {
        AppDriver app = AppDriver.launch();
        app.tap("SHIFT");
        app.tap("7");
        app.activity().recreate();
        app.settle();
        assertNull(app.find("recycler_view"));
    }

    @Test
    public void conversionsSheetOpensTheUnitConverter() {
        AppDriver app = AppDriver.launch();
        app.tap("5");
        app.tap("SHIFT");
        app.tap("8");
        app.tap("btn_open_converter");
        assertEquals(AppenderShaderActivity.class, app.activity().getClass());
    }
}
