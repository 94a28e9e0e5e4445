/*
 * Drives the app with AppDriver, by view id names and visible text, through the graph screen and
 * its workspace. It then checks what each step leaves behind: the saved graph document, the text
 * of rows and fields, analysis results, the length of drawn paths and the visible x range after
 * touch gestures. Some tests add function objects straight to the graph view and select them
 * through the screen's GraphFragment instead of typing them. Helpers find that fragment, fill the
 * dialog an analysis field opens and build two-finger touch events with the first finger fixed.
 */
package scientific.calculator.es991.es115.es300.graph;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.PathMeasure;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.List;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import scientific.calculator.es991.es115.es300.AppDriver;

import dalvovo.drawing.PathWrapper;
import dalvovo.graph.GraphExpressionParser;
import dalvovo.graph3.GraphFragment;
import dalvovo.graphing2.ParametricFunction;
import dalvovo.plot3.PolarFunction;
import dalvovo.sampling.CartesianFunction;

/**
 * From the main screen's overflow menu to the graph screen, then its workspace: a function typed
 * there is kept in the graph document (Graph1.xml) that the graph screen plots.
 */
@RunWith(RobolectricTestRunner.class)
public class GraphScreenTest {

    @Test
    public void functionTypedInWorkspaceIsSavedInGraphDocument() throws Exception {
        AppDriver app = AppDriver.launch();
        app.tap("action_overflow_menu");
        app.tap("Graph");
        assertEquals(SounderSurrounderProducerHashActivity.class, app.activity().getClass());

        app.tap("spawner_promoter_dictionary_unit");
        assertEquals(CryptographerRepeaterHierarchyActivity.class, app.activity().getClass());
        app.tap("watcher_enforcer_publisher_demo");
        app.tap("Function graph f(x)");
        // The new row's label shows the first function is named f1; on failure the message prints
        // every text on screen.
        assertTrue(AppDriver.texts().toString(), AppDriver.texts().contains("f1(x) = "));
        app.tap("hydrator_repository_urger_snapshot");
        app.type("x^2-4");
        // Going back from the workspace returns to the graph activity, and the typed function is
        // then found in the document read below.
        app.back();

        assertEquals(SounderSurrounderProducerHashActivity.class, app.activity().getClass());
        File saved = new File(RuntimeEnvironment.getApplication().getFilesDir(), "graph/Graph1.xml");
        // The document is read as UTF-8 from the graph folder of the app's files directory.
        String xml = new String(Files.readAllBytes(saved.toPath()), StandardCharsets.UTF_8);
        // The typed x^2-4 is stored as x^2 - 4, with spaces around the minus, so the check matches
        // that form.
        assertTrue(xml, xml.contains("<cartesian") && xml.contains("function=\"x^2 - 4\"")
                && xml.contains("functionName=\"f1\""));
    }

    @Test
    public void equationWithACoefficientOnYIsGraphed() throws Exception {
        AppDriver app = AppDriver.launch().awaitEngine();
        for (String key : new String[]{"2", "ALPHA", "S\u21d4D", "ALPHA", "CALC", "ALPHA", ")"}) { // 2y=x
            app.tap(key);
        }
        // The test waits until the Graph action text is on screen, and again until the graph
        // activity is current, before it asserts.
        app.await(() -> AppDriver.texts().contains("Graph"));
        app.tap("Graph");
        app.await(() -> app.activity() instanceof SounderSurrounderProducerHashActivity);
        assertEquals(SounderSurrounderProducerHashActivity.class, app.activity().getClass()); // was "Missing operand before ="
    }

    /** Main screen, overflow menu, Graph, then the workspace. */
    private static AppDriver openWorkspace() {
        AppDriver app = AppDriver.launch();
        app.tap("action_overflow_menu");
        app.tap("Graph");
        app.tap("spawner_promoter_dictionary_unit");
        return app;
    }

    @Test
    public void sliderFromAddMenuShowsItsRow() {
        AppDriver app = openWorkspace();
        app.tap("watcher_enforcer_publisher_demo");
        app.tap("Slider for a variable"); // a slider has no colour: its row is bound without one
        // The slider's range row puts the variable a between two bounds.
        assertTrue(AppDriver.texts().toString(), AppDriver.texts().contains("\u2264 a \u2264"));
    }

    @Test
    public void sliderOfTheDefaultRangeIsValid() {
        AppDriver app = openWorkspace();
        app.tap("watcher_enforcer_publisher_demo");
        app.tap("Slider for a variable");
        app.tap("decoder_unit_grid_replacer_cache"); // the stop field: a focus change validates the row
        assertEquals(null, ((EditText) app.find("decoder_unit_grid_replacer_cache")).getError()); // -10 < 10
        assertEquals(null, ((EditText) app.find("subscriber_dockworker_element_image")).getError()); // 0 in range
    }

    @Test
    public void sliderFromHintDefinesItsVariable() throws Exception {
        AppDriver app = openWorkspace();
        app.tap("watcher_enforcer_publisher_demo");
        app.tap("Function graph f(x)");
        app.tap("hydrator_repository_urger_snapshot");
        // a is not defined yet, so the parser's unknown-name error is what offers the slider hint
        // tapped next.
        app.type("a*x");
        app.tap("Add slider for 'a' variable");
        // Tapping the field again lets the typed text be added after a*x, as the saved a*x + 1
        // shows.
        app.tap("hydrator_repository_urger_snapshot");
        app.type("+1"); // a is now a variable, so the function takes the text
        app.back();

        File saved = new File(RuntimeEnvironment.getApplication().getFilesDir(), "graph/Graph1.xml");
        String xml = new String(Files.readAllBytes(saved.toPath()), StandardCharsets.UTF_8);
        // The document holds both the slider element and the function that uses a as a variable.
        assertTrue(xml, xml.contains("<slider") && xml.contains("function=\"a*x + 1\""));
    }

    @Test
    public void fingerPutDownAgainAfterPinchDoesNotJumpTheWindow() {
        AppDriver app = AppDriver.launch();
        app.tap("action_overflow_menu");
        app.tap("Graph");
        View graph = app.find("injector_tracker_factorizer_bridge");
        // Pointer index 1 shifted into the action's pointer-index bits, to be ORed with
        // POINTER_DOWN or POINTER_UP.
        int second = 1 << MotionEvent.ACTION_POINTER_INDEX_SHIFT;
        touch(graph, MotionEvent.ACTION_DOWN, 0);
        // The second finger goes down 200 px from the first.
        touch(graph, MotionEvent.ACTION_POINTER_DOWN | second, 300);
        touch(graph, MotionEvent.ACTION_MOVE, 290); // a small pinch
        // Lifting the second finger ends the first pinch with the fingers 190 px apart.
        touch(graph, MotionEvent.ACTION_POINTER_UP | second, 290);
        touch(graph, MotionEvent.ACTION_POINTER_DOWN | second, 180); // 80 px from the first finger
        // The x range is read after the second finger is down again, so the move below is compared
        // against the 80 px start.
        double span = ((AnchorTransmission) graph).getMaxX() - ((AnchorTransmission) graph).getMinX();
        // 82 over 80 is a 2.5% spread, inside the 5% tolerance; a scale taken against the earlier
        // 190 px would be 82/190, far outside it.
        touch(graph, MotionEvent.ACTION_MOVE, 182);
        assertEquals(span, ((AnchorTransmission) graph).getMaxX() - ((AnchorTransmission) graph).getMinX(),
                span * 0.05); // was 20 -> 31.4: the span of the first pinch was kept
    }

    @Test
    public void minimumModeFindsTheMinimum() throws Exception {
        AppDriver app = AppDriver.launch();
        app.tap("action_overflow_menu");
        app.tap("Graph");
        // Built with the graph's parser and added straight to the graph view, without the
        // workspace.
        CartesianFunction parabola = new CartesianFunction(GraphExpressionParser.create(), "x^2-4", Color.BLUE);
        ((AnchorTransmission) app.find("injector_tracker_factorizer_bridge")).addGraphObject(parabola);
        graphFragment(app).onItemSelected(parabola); // picked in the graph's list
        app.tap("range_embedder_geometry_backup"); // Analysis
        app.tap("Min");
        enterValue(app, "subscriber_publisher_projector", "-3"); // from
        enterValue(app, "reallocator_ruler_base_category", "2"); // to
        // x^2-4 is lowest at x = 0 with y = -4, which lies inside [-3, 2]; only the y part of the
        // text is checked exactly.
        String result = ((TextView) app.find("subscript_typecaster_signal_overlayer")).getText().toString();
        assertTrue(result, result.startsWith("xMin=") && result.endsWith("yMin=-4"));
    }

    /**
     * Native graphics mode makes drawing build real paths, so PathMeasure returns a true length.
     */
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void parametricCurveIsDrawnAsLines() throws Exception {
        AppDriver app = AppDriver.launch();
        app.tap("action_overflow_menu");
        app.tap("Graph");
        // t runs from 0 to 6.28 in steps of 0.1, about 63 points, just under one full turn since
        // 2π is about 6.283.
        ParametricFunction circle = new ParametricFunction(GraphExpressionParser.create(), Color.BLUE,
                "cos(t)", "sin(t)", 0, 6.28, 0.1);
        View graph = app.find("injector_tracker_factorizer_bridge");
        ((AnchorTransmission) graph).addGraphObject(circle);
        // Drawing into a bitmap the size of the view builds the curve's path measured next.
        graph.draw(new Canvas(Bitmap.createBitmap(graph.getWidth(), graph.getHeight(), Bitmap.Config.ARGB_8888)));
        // Chords are shorter than the arcs they cut and the turn stops short of 2π, so the length
        // falls a little under 2πr, well within one radius.
        float length = new PathMeasure(((PathWrapper) circle.curvePath).path, false).getLength();
        // Pixels per x unit, which is the unit circle's radius in pixels.
        int radius = ((AnchorTransmission) graph).xToPixel(1) - ((AnchorTransmission) graph).xToPixel(0);
        assertEquals(2 * Math.PI * radius, length, radius); // once round the unit circle
    }

    @Test
    public void boundsShowAgainWhenACartesianFunctionFollowsAPolarOne() throws Exception {
        AppDriver app = AppDriver.launch();
        app.tap("action_overflow_menu");
        app.tap("Graph");
        CartesianFunction parabola = new CartesianFunction(GraphExpressionParser.create(), "x^2-4", Color.BLUE);
        // r = 1 over the same t range, a unit circle in polar form.
        PolarFunction circle = new PolarFunction(GraphExpressionParser.create(), "1", Color.RED, 0, 6.28, 0.1);
        AnchorTransmission graph = (AnchorTransmission) app.find("injector_tracker_factorizer_bridge");
        graph.addGraphObject(parabola);
        graph.addGraphObject(circle);
        graphFragment(app).onItemSelected(parabola);
        app.tap("range_embedder_geometry_backup"); // Analysis
        app.tap("Min");
        // Selecting the polar curve and then the parabola again must bring back the bounds fields
        // for the Min mode still checked.
        graphFragment(app).onItemSelected(circle);
        graphFragment(app).onItemSelected(parabola); // Min is still checked
        assertNotNull(app.find("subscriber_publisher_projector")); // the from field is shown
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void polarCurveIsDrawnAsLines() throws Exception {
        AppDriver app = AppDriver.launch();
        app.tap("action_overflow_menu");
        app.tap("Graph");
        // r = 1 for every angle: the polar form of the unit circle.
        PolarFunction circle = new PolarFunction(GraphExpressionParser.create(), "1", Color.BLUE, 0, 6.28, 0.1);
        View graph = app.find("injector_tracker_factorizer_bridge");
        ((AnchorTransmission) graph).addGraphObject(circle);
        graph.draw(new Canvas(Bitmap.createBitmap(graph.getWidth(), graph.getHeight(), Bitmap.Config.ARGB_8888)));
        // The polar curve's path is read from strokePath, where the parametric one used curvePath.
        float length = new PathMeasure(((PathWrapper) circle.strokePath).path, false).getLength();
        int radius = ((AnchorTransmission) graph).xToPixel(1) - ((AnchorTransmission) graph).xToPixel(0);
        assertEquals(2 * Math.PI * radius, length, radius); // once round the unit circle
    }

    /**
     * Returns the first GraphFragment in the current activity's support fragment manager, or null
     * if there is none; the activity must be a FragmentActivity or the cast fails.
     */
    private static GraphFragment graphFragment(AppDriver app) {
        for (Fragment fragment : ((FragmentActivity) app.activity()).getSupportFragmentManager().getFragments()) {
            if (fragment instanceof GraphFragment) return (GraphFragment) fragment;
        }
        return null;
    }

    /** Taps an analysis input field and accepts this value in its dialog. */
    private static void enterValue(AppDriver app, String field, String value) {
        app.tap(field);
        // The dialog opened by the tap is taken to be the last window AppDriver lists.
        List<View> windows = AppDriver.windows();
        // The dialog's first EditText, found depth-first, receives the value; a dialog without one
        // throws here.
        editText(windows.get(windows.size() - 1)).setText(value);
        app.tap("OK");
    }

    /**
     * Depth-first in child order: returns the view itself if it is an EditText, else the first
     * match among its descendants, else null.
     */
    private static EditText editText(View view) {
        if (view instanceof EditText) return (EditText) view;
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                EditText found = editText(((ViewGroup) view).getChildAt(i));
                if (found != null) return found;
            }
        }
        return null;
    }

    /** The first finger stays at (100, 100); the second, once down, is at (x, 100). */
    private static void touch(View view, int action, float x) {
        // ACTION_DOWN carries only the first finger; every other action carries both, POINTER_UP
        // included, since the lifting pointer is still part of that event.
        int count = action == MotionEvent.ACTION_DOWN ? 1 : 2;
        MotionEvent.PointerProperties[] ids = new MotionEvent.PointerProperties[count];
        MotionEvent.PointerCoords[] at = new MotionEvent.PointerCoords[count];
        for (int i = 0; i < count; i++) {
            ids[i] = new MotionEvent.PointerProperties();
            ids[i].id = i;
            at[i] = new MotionEvent.PointerCoords();
            // Pointer 0 stays at x 100 and pointer 1 takes x, both at y 100, so the gap between
            // fingers is x - 100.
            at[i].x = i == 0 ? 100 : x;
            at[i].y = 100;
        }
        // Down time and event time 0, no meta or button state, precision 1, and zero for device,
        // edge flags, source and flags.
        MotionEvent event = MotionEvent.obtain(0, 0, action, count, ids, at, 0, 0, 1, 1, 0, 0, 0, 0);
        view.dispatchTouchEvent(event);
        // The event is returned to MotionEvent's pool once dispatched.
        event.recycle();
    }
}
