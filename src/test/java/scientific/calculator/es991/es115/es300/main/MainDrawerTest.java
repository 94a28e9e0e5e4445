/*
 * Opens the main screen's drawer or overflow menu, taps an entry by its text, and checks which
 * activity class is now current by its full name. For Share, the outgoing chooser intent is
 * checked instead. openDrawer asserts that the drawer is shown, so every drawer test fails early
 * if opening it breaks.
 */
package scientific.calculator.es991.es115.es300.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import scientific.calculator.es991.es115.es300.AppDriver;

/** The main screen's navigation drawer and overflow menu open and start what their entries name. */
@RunWith(RobolectricTestRunner.class)
public class MainDrawerTest {

    private static AppDriver openDrawer() {
        AppDriver app = AppDriver.launch();
        app.tap("balancer_connection_mask_ticker");
        // The tap on the button must open the drawer without extra frames or settle, since isShown
        // is checked right away.
        assertTrue("the drawer is open", app.find("processor_rebaser_assembler_registry").isShown());
        return app;
    }

    @Test
    public void drawerEntryOpensItsScreen() {
        AppDriver app = openDrawer();
        assertNotNull(app.find("Variables"));
        app.tap("History");
        assertEquals("scientific.calculator.es991.es115.es300.calculationhistory.LayerInnovatorActivity",
                app.activity().getClass().getName());
    }

    /** Every screen a drawer entry starts must be declared, or a phone refuses to start it. */
    @Test
    public void chemistryEntryStartsDeclaredScreen() {
        // With this on, Robolectric throws when an activity not declared in the manifest is
        // started. A missing declaration therefore fails here and does not pass silently.
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
        AppDriver app = openDrawer();
        app.tap("Atomic chemistry");
        assertEquals("scientific.calculator.es991.es115.es300.chemistry.PathAlignerBasebandTrimmerEraserActivity",
                app.activity().getClass().getName());
    }

    /** The toolbar's overflow button opens the main menu (registered by the application under its id). */
    @Test
    public void overflowMenuOpensSettings() {
        AppDriver app = AppDriver.launch();
        app.tap("action_overflow_menu");
        assertNotNull(app.find("Graph"));
        assertNotNull(app.find("Rate app"));
        app.tap("Settings");
        assertEquals("scientific.calculator.es991.es115.es300.settings.CondenserCaptionProcedureTopographerActivity",
                app.activity().getClass().getName());
    }

    @Test
    public void overflowShareOffersTheAppLink() {
        AppDriver app = AppDriver.launch();
        app.tap("action_overflow_menu");
        app.tap("Share");
        // The Share entry starts nothing inside the app. The test reads the intent that left it,
        // which must be a chooser.
        Intent chooser = app.outside();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        // The chooser carries the actual send intent under EXTRA_INTENT. Its text must end with
        // the app's package id as the query value.
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertTrue(send.getStringExtra(Intent.EXTRA_TEXT).endsWith("?id=scientific.calculator.es991.es115.es300"));
    }
}
