/*
 * Drives the main screen through AppDriver taps, with the keyboard preference set to the TI-84
 * layout, and inspects the CalculatorFragment found under its tag. One test rebuilds a presenter
 * over a proxy screen that captures the table it is handed, then checks the row count against the
 * font's line height. The other presses SOLVE and QUIT without letting the app settle between
 * them. It then checks that the busy view ends hidden on a page other than the variables editor.
 */
package dalvovo.calculator2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;

import android.content.Context;
import android.graphics.Paint;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import androidx.preference.PreferenceManager;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Proxy;
import java.util.concurrent.atomic.AtomicReference;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.util.ReflectionHelpers;

import dalvovo.calculator.EditorContract;
import dalvovo.display4.CalculatorFragment;
import dalvovo.keyboard.KeyboardFragmentMode;
import dalvovo.regression.Ti84TableResult;
import dalvovo.settings2.AppPreferences;
import scientific.calculator.es991.es115.es300.AppDriver;
import scientific.calculator.es991.es115.es300.R;
import scientific.calculator.es991.es115.es300.main.ConfirmerVectorExporterEditorEnvironmentActivity;

/** The TI-84 keypad's pages: the auto table (2nd GRAPH) and the TVM solver (APPS, Finance). */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class Ti84ScreenTest {

    /** The main screen on the TI-84 keypad, as the keyboard setting chooses it. */
    private static AppDriver ti84() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        // commit, unlike apply, writes the value before returning, so the keyboard choice is
        // stored before the activity launches and reads it.
        PreferenceManager.getDefaultSharedPreferences(context).edit()
                .putString(context.getString(R.string.pref_key_keyboard_type),
                        context.getString(KeyboardFragmentMode.CALC_84_GRAPH.getValueRes())).commit();
        AppDriver app = AppDriver.launch();
        app.awaitEngine();
        return app;
    }

    private static CalculatorFragment screen(AppDriver app) {
        return (CalculatorFragment) ((ConfirmerVectorExporterEditorEnvironmentActivity) app.activity())
                .getSupportFragmentManager().findFragmentByTag("TaggerHasher");
    }

    /** A key pressed right after the one before, before the app has handled that one (no wait). */
    private static void pressQuickly(View key) {
        View clickable = key;
        // A key's label view may not be clickable itself, so the loop walks up the parents to the
        // first clickable one, stopping at the root when the next parent is not a View.
        while (!clickable.isClickable() && clickable.getParent() instanceof View) {
            clickable = (View) clickable.getParent();
        }
        long now = SystemClock.uptimeMillis();
        float x = clickable.getWidth() / 2f, y = clickable.getHeight() / 2f;
        // DOWN and UP go straight to dispatchTouchEvent at the view's centre with no settle, so
        // work queued by the previous press may still be pending when this one lands.
        clickable.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0));
        clickable.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, x, y, 0));
    }

    /**
     * Y1 = x, then TABLE: the auto table computes the rows that fit the page's height (text lines
     * of the display's font size) and a third more. The table is read where the page is handed it.
     */
    @Test
    public void autoTableComputesTheRowsThatFitThePageHeight() throws Exception {
        AppDriver app = ti84();
        app.tap("spawner_helper_mime_logic_finalizer"); // Y=
        app.tap("sink_rank_point_queue_achiever"); // X,T,θ,n
        app.tap("2ND");
        app.tap("design_adorner_category_reinitializer"); // TABLE
        CalculatorFragment page = screen(app);
        assertEquals(ScreenMode.TABLE_AUTO, page.getCurrentPage());

        AtomicReference<Ti84TableResult> shown = new AtomicReference<>();
        // The proxy stands in for the page. applyTable is captured instead of shown, setCallbacks
        // is not forwarded to the fragment, and every other call goes to the real fragment.
        CalculatorScreen seen = (CalculatorScreen) Proxy.newProxyInstance(getClass().getClassLoader(),
                new Class<?>[] {CalculatorScreen.class}, (proxy, method, args) -> {
                    if (method.getName().equals("applyTable")) {
                        shown.set((Ti84TableResult) args[0]);
                        return null;
                    }
                    if (method.getName().equals("setCallbacks")) return null;
                    try {
                        return method.invoke(page, args);
                    } catch (InvocationTargetException e) {
                        // Unwrapping rethrows the fragment's own exception to the presenter
                        // instead of the reflection wrapper.
                        throw e.getCause();
                    }
                });
        // The keypad callbacks are a proxy that does nothing and returns null for every method.
        EditorContract.KeypadCallbacks keypad = (EditorContract.KeypadCallbacks) Proxy.newProxyInstance(
                getClass().getClassLoader(), new Class<?>[] {EditorContract.KeypadCallbacks.class}, (proxy, method, args) -> null);
        new Ti84CalculatorPresenter((ConfirmerVectorExporterEditorEnvironmentActivity) app.activity(), seen, keypad)
                .onPageChanged(0);
        app.await(() -> shown.get() != null);
        assertNotNull(shown.get());

        AppPreferences preferences = AppPreferences.create(app.activity());
        Paint paint = new Paint();
        paint.setTypeface(preferences.getTypeface());
        paint.setTextSize(preferences.getFontSize());
        Paint.FontMetrics line = paint.getFontMetrics();
        // Rows that fit are the view height over the line height (descent minus ascent, ascent
        // being negative). For example, a 600 px view with 40 px lines fits 15 rows, and the
        // expected count is 15 + 15/3 = 20.
        int fit = (int) (page.getViewHeight() / (line.descent - line.ascent));
        // Width and height differ, so the count check below can only pass if the rows come from
        // the height rather than the width.
        assertNotEquals(page.getViewWidth(), page.getViewHeight());
        assertEquals(fit + fit / 3, shown.get().getCount());
    }

    /**
     * In the TVM solver, SOLVE and at once QUIT, before the result comes: the busy indicator goes
     * when the result comes, on the screen the user went to.
     */
    @Test
    public void busyIndicatorGoesWhenTheSolverIsLeftBeforeItsResult() throws Exception {
        AppDriver app = ti84();
        app.tap("APPS");
        app.tap("Finance");
        app.tap("TVM Solver...\nDisplays the TVM Solver");
        assertEquals(ScreenMode.VARIABLES_EDITOR, screen(app).getCurrentPage());
        // Types 10, 5, −1000 and 0, each followed by '=', where (−) is the sign key.
        for (String key : new String[] {"1", "0", "=", "5", "=", "(−)", "1", "0", "0", "0", "=", "0", "="}) {
            app.tap(key);
        }
        // ALPHA goes before the '=' that is pressed below as SOLVE.
        app.tap("ALPHA");
        // The busy view is found once, before SOLVE, and its visibility is polled after the
        // presses.
        View busy = app.activity().findViewById(R.id.widgetizer_library_remapper_falsifier);
        pressQuickly(app.find("=")); // SOLVE
        pressQuickly(app.find("2ND"));
        pressQuickly(app.find("MODE")); // QUIT
        // The solve result can come after the queued presses are handled, so after settling the
        // test waits until the busy view is no longer shown.
        app.settle();
        app.await(() -> !busy.isShown());
        // Ending on another page shows QUIT took effect while the solve was still under way.
        assertNotEquals(ScreenMode.VARIABLES_EDITOR, screen(app).getCurrentPage());
        assertFalse(busy.isShown());
    }
}
