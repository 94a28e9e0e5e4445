package scientific.calculator.es991.es115.es300.main.firstrun;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.ViewFlipper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import scientific.calculator.es991.es115.es300.AppDriver;
import scientific.calculator.es991.es115.es300.R;

/** The first-run screen, started by name, steps through its pages and closes after the last. */
@RunWith(RobolectricTestRunner.class)
public class FirstRunActivityTest {

    @Test
    public void opensOnTheCalculatorChoicePage() {
        AppDriver app = AppDriver.start("scientific.calculator.es991.es115.es300.main.firstrun.FirstRunActivity");
        ViewFlipper flipper = (ViewFlipper) app.find("view_flipper");
        assertEquals(0, flipper.getDisplayedChild());
        assertEquals(View.GONE, app.activity().findViewById(R.id.btn_previous).getVisibility());
    }

    @Test
    public void nextStepsThroughPagesAndFinishesOnTheLast() {
        AppDriver app = AppDriver.start("scientific.calculator.es991.es115.es300.main.firstrun.FirstRunActivity");
        // Robolectric's ViewAnimator shadow moves the page without the flipper's own
        // setDisplayedChild, so the page index is read here rather than the button it updates.
        ViewFlipper flipper = (ViewFlipper) app.find("view_flipper");
        app.tap("btn_next");
        assertEquals(1, flipper.getDisplayedChild());
        for (int i = 0; i < 10 && app.activity() != null && !app.activity().isFinishing(); i++) {
            app.tap("btn_next");
        }
        assertTrue(app.activity() == null || app.activity().isFinishing());
    }
}
