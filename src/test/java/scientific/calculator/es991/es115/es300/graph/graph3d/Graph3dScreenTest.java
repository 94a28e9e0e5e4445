/*
 * Checks that choosing 3D graphing from the GRAPH key's menu, after typing an expression in x and
 * y, switches to RevealerUnitCapturerActivity. The test also checks that the surface view is shown
 * and that the range settings are present.
 */
package scientific.calculator.es991.es115.es300.graph.graph3d;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import scientific.calculator.es991.es115.es300.AppDriver;

/**
 * An x–y expression typed on the main screen, then GRAPH: of the 2D / 3D choice, 3D opens the 3D
 * graph screen with its surface view and range settings.
 */
@RunWith(RobolectricTestRunner.class)
public class Graph3dScreenTest {

    @Test
    public void xyExpressionOpensTheThreeDimensionalGraph() throws Exception {
        AppDriver app = AppDriver.launch();
        app.awaitEngine();
        app.type("x+y");
        app.tap("GRAPH");
        app.tap("3D graphing");
        Thread.sleep(1000); // the expression is checked off the main thread
        app.settle();

        assertEquals(RevealerUnitCapturerActivity.class, app.activity().getClass());
        assertTrue(app.find("g06_surface_view").isShown());
        // The assertion message is the full list of texts on screen, so a failure shows what was
        // there instead of "Auto scale z".
        assertTrue(AppDriver.texts().toString(), AppDriver.texts().contains("Auto scale z"));
    }
}
