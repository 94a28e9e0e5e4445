package scientific.calculator.es991.es115.es300.graph;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import scientific.calculator.es991.es115.es300.AppDriver;

import dalvovo.charts.Series;
import dalvovo.evaluator.MathEvaluator;
import dalvovo.expr.ExpressionConverter;
import dalvovo.graph3.DefaultValues;
import dalvovo.resolver.GraphFormResolver;
import dalvovo.settings.EngineFactory;
import dalvovo.settings2.AppPreferences;

/**
 * The graph gallery, started by name as an intent would, and the piecewise function it plots: the
 * kernel turns CalcPiecewise into its Piecewise, whose pieces (a chained range among them) become
 * one graph each.
 */
@RunWith(RobolectricTestRunner.class)
public class GraphGalleryTest {

    /** Whether no thread still runs the gallery's graph building (it holds the shared kernel). */
    private static boolean galleryThreadDone() {
        for (StackTraceElement[] stack : Thread.getAllStackTraces().values()) {
            for (StackTraceElement frame : stack) {
                if (frame.getClassName().startsWith(ClassifierAspectCollapserCharacterizerActivity.class.getName())) {
                    return false;
                }
            }
        }
        return true;
    }

    @Test
    public void galleryStartedByNameOpens() throws Exception {
        AppDriver app = AppDriver.start(ClassifierAspectCollapserCharacterizerActivity.class.getName());
        assertEquals(ClassifierAspectCollapserCharacterizerActivity.class, app.activity().getClass());
        assertTrue(AppDriver.texts().contains("Graph Gallery"));
        app.await(GraphGalleryTest::galleryThreadDone);
    }

    @Test
    public void piecewiseFunctionGivesOneGraphPerPiece() throws Exception {
        AppPreferences prefs = AppPreferences.create(RuntimeEnvironment.getApplication());
        List<Series> graphs = new GraphFormResolver(MathEvaluator.getInstance(), DefaultValues.defaultConfig).resolve(
                ExpressionConverter.parseDecimal("CalcPiecewise[1/2*x^2, x<=2, sin(x)/0.5, 2 <= x <= 5]"),
                EngineFactory.create(RuntimeEnvironment.getApplication()), prefs.getRenderer(), prefs);
        assertEquals(2, graphs.size());
    }
}
