/*
 * Drives the main screen through keypad changes. One path opens the drawer and picks Pocket
 * keyboard. The other writes the keyboard type into the default shared preferences before
 * launching or recreating the activity. Each test then taps keys by label or view id and waits, by
 * polling with settle, for the evaluation that runs on a background thread. It then reads the
 * ExpressionView texts. The helpers are meant to be called in a set order: chooseKeyboard must run
 * before AppDriver.launch or recreate, because the new screen reads the stored choice as it is
 * built. warm waits for the engine before any key is tapped.
 */
package scientific.calculator.es991.es115.es300.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import androidx.preference.PreferenceManager;

import org.robolectric.RuntimeEnvironment;

import dalvovo.editor.ExpressionView;
import dalvovo.expr.ExpressionConverter;
import dalvovo.keyboard.KeyboardFragmentMode;
import scientific.calculator.es991.es115.es300.AppDriver;
import scientific.calculator.es991.es115.es300.R;
import scientific.calculator.es991.es115.es300.view.matrix.InvokerFinderBridge;

/**
 * The drawer's pocket-keyboard entry restarts the main screen with the simple keypad, whose keys show their labels and
 * calculate; the keyboard setting (as the keyboard menu stores it) brings up the fx-880 and TI keypads.
 */
@RunWith(RobolectricTestRunner.class)
public class KeyboardSwitchTest {

    @Test
    public void pocketKeyboardEntryShowsTheSimpleKeypad() throws Exception {
        AppDriver app = AppDriver.launch();
        // Checked before the drawer is used, so the later assertNotNull proves that the switch
        // itself added the key.
        assertNull(app.find("beacon_capacitor_spreader_link")); // a key only the simple keypad has
        app.tap("balancer_connection_mask_ticker");
        for (View root : AppDriver.windows()) { // one frame, so the drawer's slide runs
            // Bitmap.createBitmap rejects a zero width or height, and a window not yet laid out
            // reports 0. Math.max(1, …) keeps at least a 1×1 bitmap.
            root.draw(new Canvas(Bitmap.createBitmap(Math.max(1, root.getWidth()), Math.max(1, root.getHeight()),
                    Bitmap.Config.ARGB_8888)));
        }
        app.settle();
        app.tap("Pocket keyboard");
        app.settle();
        // Picking the entry restarts the screen, so the engine is awaited again before any key is
        // tapped.
        app.awaitEngine();
        assertNotNull(app.find("beacon_capacitor_spreader_link"));
        for (String key : new String[] {"1", "+", "2", "×", "3", "="}) app.tap(key);
        // The OK dialog does not appear on every run, so it is tapped only when found.
        if (app.find("OK") != null) app.tap("OK");
        ExpressionView result = (ExpressionView) app.find("rank_operation_padder_access_structure");
        // Polls up to 300 times, 200 ms apart, so at most about 60 s. It stops as soon as the
        // result view is no longer empty.
        for (int i = 0; i < 300 && result.getExpression().isEmpty(); i++) {
            Thread.sleep(200);
            app.settle();
        }
        // 1+2×3 with the multiplication first gives 7.
        assertEquals("7", ExpressionConverter.toDisplayString(result.getExpression()));
    }

    @Test
    public void digitAfterAResultStartsANewLineOnTheKeypadChosenInTheDrawer() throws Exception {
        AppDriver app = warm(AppDriver.launch());
        // 12÷4 = 3, so a result is on screen when the keypad is switched.
        for (String key : new String[] {"1", "2", "÷", "4", "="}) app.tap(key);
        if (app.find("OK") != null) app.tap("OK");
        // = evaluates on a background thread: the result is shown when the keypad's host is ready
        app.await(() -> ((ConfirmerVectorExporterEditorEnvironmentActivity) app.activity()).getContentFragment().getKeyboardState().isReady());
        app.tap("balancer_connection_mask_ticker");
        for (View root : AppDriver.windows()) { // one frame, so the drawer's slide runs
            root.draw(new Canvas(Bitmap.createBitmap(Math.max(1, root.getWidth()), Math.max(1, root.getHeight()),
                    Bitmap.Config.ARGB_8888)));
        }
        app.settle();
        app.tap("Pocket keyboard");
        // Unlike the first test, there is no settle or awaitEngine here. The key is expected to be
        // present right after the tap.
        assertNotNull(app.find("beacon_capacitor_spreader_link"));
        app.tap("5");
        // The input line holds only "5", so the digit started a new line instead of being appended
        // to "12÷4".
        assertEquals("5", shown(app, "design_assembler_argument_sequence"));
    }

    /** The screen built again on the pocket keypad (the phone turned) keeps that keypad, whose keys type. */
    @Test
    public void pocketKeypadStaysWhenTheScreenIsBuiltAgain() throws Exception {
        // Stored before launch, so the screen starts on the simple keypad, not switching to it
        // through the drawer.
        chooseKeyboard(KeyboardFragmentMode.SIMPLE);
        AppDriver app = warm(AppDriver.launch());
        // Recreating the activity stands in for a rotation. The keypad must come back from the
        // stored setting or the saved state, not from the default.
        app.activity().recreate();
        app.settle();
        assertNotNull(app.find("beacon_capacitor_spreader_link"));
        app.tap("7");
        assertEquals("7", shown(app, "design_assembler_argument_sequence"));
    }

    /** Stores the keyboard type as the settings page and the keyboard menu do. */
    private static void chooseKeyboard(KeyboardFragmentMode mode) {
        android.content.Context context = RuntimeEnvironment.getApplication();
        // commit() writes synchronously, unlike apply(), so the value is stored before the next
        // launch or recreate reads it. The stored string is the mode's value resource, the same
        // form the settings page writes.
        PreferenceManager.getDefaultSharedPreferences(context).edit()
                .putString(context.getString(R.string.pref_key_keyboard_type), context.getString(mode.getValueRes())).commit();
    }

    /** Waits until the last entry's result shows the value (ENTER evaluates on a background thread). */
    private static void awaitResult(AppDriver app, String value) throws Exception {
        // Waits while the view is absent or shows some other text, for up to 300 × 200 ms. The
        // loop ends without failing, so a result that never arrives is caught by the caller's
        // later assertions.
        for (int i = 0; i < 300 && (app.find("inputter_type_setting_bookmarker") == null
                || !value.equals(shown(app, "inputter_type_setting_bookmarker"))); i++) {
            Thread.sleep(200);
            app.settle();
        }
    }

    /** The keypad of the given type after 2 + 3 and its enter key, with the result 5 shown. */
    private static AppDriver twoPlusThree(KeyboardFragmentMode mode, String enterKey) throws Exception {
        chooseKeyboard(mode);
        AppDriver app = warm(AppDriver.launch());
        // The enter key differs by keypad ("=" on fx-880, "enter" on TI), so it is passed in. 2+3
        // is expected to show 5.
        for (String key : new String[] {"2", "+", "3", enterKey}) app.tap(key);
        awaitResult(app, "5");
        return app;
    }

    private static AppDriver warm(AppDriver app) throws InterruptedException {
        app.awaitEngine();
        return app;
    }

    private static String shown(AppDriver app, String id) throws Exception {
        // Throws if the id is not found, because find returns null there. It also throws if the
        // view is not an ExpressionView.
        return ExpressionConverter.toDisplayString(((ExpressionView) app.find(id)).getExpression());
    }

    @Test
    public void keyboardMenuChoiceRecreatesTheScreenWithTheFx880KeypadThatCalculates() throws Exception {
        AppDriver app = warm(AppDriver.launch());
        // This digit is typed on the old keypad before the switch. The later assertion on "2+3"
        // shows it does not carry into the entry.
        app.tap("2");
        chooseKeyboard(KeyboardFragmentMode.CALC_880); // the keyboard menu stores the choice and recreates the screen
        app.activity().recreate();
        app.settle();
        assertNotNull(app.find("HOME")); // a key only the fx-880 keypad has
        for (String key : new String[] {"2", "+", "3", "="}) app.tap(key);
        if (app.find("OK") != null) app.tap("OK");
        ExpressionView result = (ExpressionView) app.find("inputter_type_setting_bookmarker");
        // The history result view is polled, up to about 60 s, until it is no longer empty.
        for (int i = 0; i < 300 && result.getExpression().isEmpty(); i++) {
            Thread.sleep(200);
            app.settle();
        }
        // The history view holds the typed entry, and its result view holds the value 5.
        assertEquals("2+3", shown(app, "uri_type_artifact_flavor_type_sanitizer"));
        assertEquals("5", shown(app, "inputter_type_setting_bookmarker"));
    }

    @Test
    public void tiKeypadFromTheKeyboardSettingCalculatesIntoTheHomeHistory() throws Exception {
        chooseKeyboard(KeyboardFragmentMode.CALC_36_SCI);
        AppDriver app = warm(AppDriver.launch());
        assertNotNull(app.find("2nd")); // the TI keypads' second-function key
        for (String key : new String[] {"2", "+", "3"}) app.tap(key);
        assertEquals("2+3", shown(app, "design_assembler_argument_sequence"));
        // TI keypads evaluate with "enter", not "=".
        app.tap("enter");
        // Here the result view does not exist until enter has been handled, so the loop waits for
        // it to appear. It does not wait for it to become non-empty.
        for (int i = 0; i < 300 && app.find("inputter_type_setting_bookmarker") == null; i++) {
            Thread.sleep(200);
            app.settle();
        }
        // the entry goes into the history with its result, and a new input line opens below it
        assertEquals("2+3", shown(app, "uri_type_artifact_flavor_type_sanitizer"));
        assertEquals("5", shown(app, "inputter_type_setting_bookmarker"));
        // After enter, the input line is cleared for the next entry.
        assertTrue(((ExpressionView) app.find("design_assembler_argument_sequence")).getExpression().isEmpty());
    }

    /** After enter the keys type into the new input line: a digit starts a new entry. */
    @Test
    public void tiKeypadDigitAfterEnterStartsANewEntry() throws Exception {
        AppDriver app = twoPlusThree(KeyboardFragmentMode.CALC_36_SCI, "enter");
        app.tap("4");
        // The input line holds only the new digit, not "2+3" followed by 4.
        assertEquals("4", shown(app, "design_assembler_argument_sequence"));
    }

    /** An operator after enter goes on from the answer in the new line; no blank entry is left between. */
    @Test
    public void tiKeypadOperatorAfterEnterLeavesNoBlankEntry() throws Exception {
        AppDriver app = twoPlusThree(KeyboardFragmentMode.CALC_36_SCI, "enter");
        // "−" is the minus-sign label on the key, not the ASCII hyphen. The line continues from
        // the answer 5, so 5−1 gives the expected 4.
        for (String key : new String[] {"−", "1", "enter"}) app.tap(key);
        awaitResult(app, "4");
        assertEquals("4", shown(app, "inputter_type_setting_bookmarker"));
        assertNotNull(app.find("stacker_tinter_archiver_bureaucrat")); // the entry before
        assertEquals("2+3", shown(app, "stacker_tinter_archiver_bureaucrat"));
    }

    /** On the TI-84 keypad the keys on the Y= page type into its Y1 line, and the page stays. */
    @Test
    public void ti84YEqualsPageTakesTheKeys() throws Exception {
        chooseKeyboard(KeyboardFragmentMode.CALC_84_GRAPH);
        AppDriver app = warm(AppDriver.launch());
        app.tap("spawner_helper_mime_logic_finalizer"); // Y=
        app.tap("sink_rank_point_queue_achiever"); // X,T,θ,n
        // This view is looked up only after the X,T,θ,n tap, so the page must still be shown after
        // a key was typed into it.
        assertNotNull(app.find("FUNCTION0")); // the Y1 line, shown only on the Y= page
        assertEquals("x", ExpressionConverter.toDisplayString(((ExpressionView) app.find("FUNCTION0")).getExpression()));
    }

    /** In the TI-84 STAT list editor each value and enter goes in as the next element of L1. */
    @Test
    public void ti84ListEditorAppendsEachEnteredValue() throws Exception {
        chooseKeyboard(KeyboardFragmentMode.CALC_84_GRAPH);
        AppDriver app = warm(AppDriver.launch());
        app.tap("STAT");
        app.tap("EDIT");
        // The menu row's text begins with "Edit" but holds more, so the first text with that
        // prefix is tapped.
        app.tap(AppDriver.texts().stream().filter(t -> t.startsWith("Edit")).findFirst().get());
        InvokerFinderBridge list = (InvokerFinderBridge) app.find("texturizer_customizer_enforcer"); // L1's values
        for (String value : new String[] {"1", "2", "3"}) {
            app.tap(value);
            app.tap("=");
            // The values 1, 2, 3 equal the row counts they should produce. Entering value n must
            // leave n rows, for example 2 after the second value. The wait ends when that row is
            // in.
            app.await(() -> list.getRowSize() == Integer.parseInt(value)); // enter evaluates on a background thread
        }
        // Row index 2 is the third value entered. toString() of its expression prints the token
        // list, here "[3]".
        assertEquals("[3]", list.getCell(2, 0).getExpression().toString());
        // The prompt has moved on to the next element, L1(4), after three entries.
        assertNotNull(app.find("L1(4)="));
    }

    /** On the TI-84 keypad 2nd Y= opens STAT PLOT, which lists the plots (all off on a fresh install). */
    @Test
    public void ti84StatPlotPageListsThePlots() throws Exception {
        chooseKeyboard(KeyboardFragmentMode.CALC_84_GRAPH);
        AppDriver app = warm(AppDriver.launch());
        app.tap("volume_populator_receiver_visualizer"); // 2nd
        app.tap("spawner_helper_mime_logic_finalizer"); // STAT PLOT (2nd Y=)
        RecyclerView plots = (RecyclerView) app.find("curator_scanner_integrator_constraint");
        assertTrue(plots.getChildCount() > 0);
        // Row 0 is the first plot, and its title text starts with "P1: ". The rest of that text is
        // not checked.
        assertTrue(((TextView) plots.getChildAt(0).findViewById(R.id.state_pipeline_folder_style_rescuer)).getText().toString().startsWith("P1: "));
    }

    /** The TI keypads' × and ÷ keys are plain text keys: they show the signs that the settings choose. */
    @Test
    public void tiKeypadMultiplyAndDivideKeysShowTheirSigns() throws Exception {
        chooseKeyboard(KeyboardFragmentMode.CALC_30);
        // There is no awaitEngine, because only key labels are read and nothing is evaluated.
        AppDriver app = AppDriver.launch();
        assertEquals("×", ((TextView) app.find("persister_remodeler_destructor")).getText().toString());
        assertEquals("÷", ((TextView) app.find("brander_resolver_unlinker_theorizer")).getText().toString());
    }

    /** After = on the fx-880 keypad a digit starts a new entry in the new line. */
    @Test
    public void fx880DigitAfterEqualsStartsANewEntry() throws Exception {
        // Goes through the same path as the TI test, with = as the fx-880's enter key.
        AppDriver app = twoPlusThree(KeyboardFragmentMode.CALC_880, "=");
        app.tap("4");
        assertEquals("4", shown(app, "design_assembler_argument_sequence"));
    }

    @Test
    public void fx880ModeKeyMenuPicksAMode() throws Exception {
        chooseKeyboard(KeyboardFragmentMode.CALC_880);
        AppDriver app = warm(AppDriver.launch());
        app.tap("admin_multicast_freezer_attribute"); // the MODE key
        app.tap("Calculate\nGeneral calculations"); // the presenter goes back to the home calculation
        // After the choice the menu row is no longer on screen, and the HOME key is present again.
        assertNull(app.find("Calculate\nGeneral calculations"));
        assertNotNull(app.find("HOME"));
    }

    @Test
    public void fx880StatisticsModeOpensItsListEditor() throws Exception {
        chooseKeyboard(KeyboardFragmentMode.CALC_880);
        AppDriver app = warm(AppDriver.launch());
        app.tap("admin_multicast_freezer_attribute"); // the MODE key
        // menu rows show their title and description as one text
        app.tap(AppDriver.texts().stream().filter(t -> t.startsWith("Statistics")).findFirst().get());
        app.tap(AppDriver.texts().stream().filter(t -> t.startsWith("1-Variable")).findFirst().get());
        assertNotNull(app.find("lastEntry0")); // the list editor's entry slot, a result display there
        // A "Freq" label appears alongside the list editor.
        assertNotNull(app.find("Freq"));
    }
}
