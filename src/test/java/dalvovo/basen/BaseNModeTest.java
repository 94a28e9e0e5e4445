package dalvovo.basen;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import scientific.calculator.es991.es115.es300.AppDriver;

/** BASE-N mode from the mode list: the status line follows the base key, the delete key shows its icon. */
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
}
