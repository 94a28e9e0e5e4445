package scientific.calculator.es991.es115.es300.main.firstrun;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import scientific.calculator.es991.es115.es300.AppDriver;

/** The first-run screen, started by name, steps through its pages and closes after the last. */
@RunWith(RobolectricTestRunner.class)
public class FirstRunActivityTest {

    @Test
    public void nextStepsThroughPagesAndFinishesOnTheLast() {
        AppDriver app = AppDriver.start("scientific.calculator.es991.es115.es300.main.firstrun.FirstRunActivity");
        // It opens on page 1, so the previous button shows.
        assertEquals(View.VISIBLE, app.find("btn_previous").getVisibility());
        app.tap("btn_previous");
        assertEquals(View.GONE, app.activity().findViewById(
                app.activity().getResources().getIdentifier("btn_previous", "id", app.activity().getPackageName()))
                .getVisibility());
        for (int i = 0; i < 10 && !app.activity().isFinishing(); i++) {
            app.tap("btn_next");
        }
        assertTrue(app.activity() == null || app.activity().isFinishing());
    }
}
