/*
 * Shows sample function graphs, each in its own AnchorTransmission row inside a vertical scrolling
 * column. onCreate builds the layout and installs the Android paint factory. It then starts a
 * background thread that parses and resolves the sample expressions through buildGraphEntries. The
 * result is posted back to the UI thread, where addGraphViews creates the views, because Android
 * views must be created there. contentLayout is created before the thread starts, so it exists
 * when the rows are added.
 */
package scientific.calculator.es991.es115.es300.graph;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import java.util.ArrayList;
import java.util.List;

import scientific.calculator.es991.es115.es300.R;
import dalvovo.settings.EngineFactory;
import dalvovo.settings2.AppPreferences;
import dalvovo.settings2.CalculatorSettings;
import dalvovo.plot.ConnectionMode;
import dalvovo.util3.AppLog;
import dalvovo.util3.UiUtils;
import dalvovo.context.EvaluationConfig;
import dalvovo.graph3.DefaultValues;
import dalvovo.styleables.HostActivity;
import dalvovo.evaluator.MathEvaluator;
import dalvovo.resolver.GraphFormResolver;
import dalvovo.expr.ExpressionConverter;
import dalvovo.charts.GraphBounds;
import dalvovo.drawing.AndroidGraphicsFactory;
import dalvovo.graphics.PaintFactory;
import dalvovo.charts.Series;
import dalvovo.theme.GraphEnvironment;

/**
 * Activity that shows sample function graphs, one per row in a scrolling column.
 */
public class ClassifierAspectCollapserCharacterizerActivity extends HostActivity {
    /**
     * Created in onCreate; addGraphViews appends one row per entry.
     */
    public LinearLayout contentLayout;
    public String labelA = "Q29tcHV0YXRvcg==";
    public String labelB = "Q3ljbGVy";
    public String labelC = "UmVsYXllcg==";

    /**
     * Helper class to store graph title and objects.
     */
    public static class GraphEntry {
        public final String title;
        /**
         * May hold non-curve objects such as a GraphBounds window, each of which is handed to the
         * view like any series.
         */
        public final List<Series> graphObjects;
        public String tag = "UmVzdHJpY3Rvcg==";

        public GraphEntry(String title, List<Series> graphObjects) {
            this.title = title;
            this.graphObjects = graphObjects;
        }
    }

    /**
     * Builds all graph entries.
     * @return List of GraphEntry objects containing titles and graph objects.
     * @throws Exception if graph creation fails
     */
    public final List<GraphEntry> buildGraphEntries() throws Exception {
        // Settings and theme are read fresh on each call.
        CalculatorSettings appSettings = AppPreferences.create(this);
        GraphEnvironment theme = appSettings.getRenderer();
        List<GraphEntry> entries = new ArrayList<>();
        EvaluationConfig settings = EngineFactory.create(this);
        MathEvaluator engine = MathEvaluator.getInstance();
        // The resolver turns a parsed expression into drawable series under the given config.
        GraphFormResolver factory = new GraphFormResolver(engine, DefaultValues.defaultConfig);
        // Example: piecewise function
        List<Series> piecewise = factory.resolve(ExpressionConverter.fromTreeNodeAlt(engine.parse("CalcPiecewise[1/2*x^2, x<=2, sin(x)/0.5, 2 <= x <= 5,DIntegrate[x/5,x,1,2], x>5]"), engine),
                settings, theme, appSettings);
        // Each resolved piece is drawn with connected line segments.
        for (Series function: piecewise){
            function.setPointsStyle(ConnectionMode.LINE);
        }
        // Visible window for this graph
        piecewise.add(new GraphBounds(-2, 5, -4, 7));
        // The entry holds both the curves and the appended bounds object.
        entries.add(new GraphEntry("Piecewise", piecewise));

        return entries;
    }

    /**
     * Adds graph views to the content layout.
     * @param graphEntries List of GraphEntry objects to display.
     */
    public final void addGraphViews(List<GraphEntry> graphEntries) {
        // An exception is logged and stops the remaining rows; rows already added stay on screen.
        try {
            for (int i = 0; i < graphEntries.size(); i++) {
                GraphEntry entry = graphEntries.get(i);
    
                // Each graph sits in its own FrameLayout with a generated id: 250dp tall, 16dp
                // side margins and 8dp vertical margins, all converted to pixels.
                FrameLayout graphContainer = new FrameLayout(this);
                graphContainer.setId(View.generateViewId());
                LinearLayout.LayoutParams containerParams = new LinearLayout.LayoutParams(
                        LinearLayout.LayoutParams.MATCH_PARENT,
                        UiUtils.dpToPx(this, 250));
                containerParams.leftMargin = UiUtils.dpToPx(this, 16);
                containerParams.rightMargin = UiUtils.dpToPx(this, 16);
                containerParams.topMargin = UiUtils.dpToPx(this, 8);
                containerParams.bottomMargin = UiUtils.dpToPx(this, 8);
                contentLayout.addView(graphContainer, containerParams);
    
                AnchorTransmission graphView = new AnchorTransmission(this);
                // With independent zoom, setWindow keeps both supplied Y bounds instead of
                // deriving the Y span from the row's aspect ratio.
                graphView.setIndependentZoom(true);
                FrameLayout.LayoutParams graphParams = new FrameLayout.LayoutParams(
                        FrameLayout.LayoutParams.MATCH_PARENT,
                        FrameLayout.LayoutParams.MATCH_PARENT);
                graphContainer.addView(graphView, graphParams);
    
                for (Series graphObject : entry.graphObjects) {
                    // addGraphObject registers the view as each series' listener and schedules a
                    // redraw.
                    graphView.addGraphObject(graphObject);
                }
            }
        } catch (Exception e) {
            AppLog.debugError("ClassifierAspectCollapserCharacterizerActivity", e);
            
        }
    }

    @Override
    public String getScreenName() {
        return "graph_gallery";
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The theme is applied before super.onCreate and setContentView, so the inflated views use
        // it.
        prepareTheme();
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dictionary_processor_socket_database_broker_freezer_codecs);
        setupToolbar(R.id.retriever_formulator_negator_optimizer);
        enableUpNavigation();
        setTitle("Graph Gallery");

        // Create main layout with ScrollView for single-column layout
        ViewGroup mainLayout = findViewById(R.id.engine_sensitizer_transmission);
        // The ScrollView fills the container from the inflated layout, and its single vertical
        // LinearLayout child holds the rows.
        ScrollView scrollView = new ScrollView(this);
        mainLayout.addView(scrollView, new FrameLayout.LayoutParams(
                FrameLayout.LayoutParams.MATCH_PARENT,
                FrameLayout.LayoutParams.MATCH_PARENT));

        contentLayout = new LinearLayout(this);
        contentLayout.setOrientation(LinearLayout.VERTICAL);
        scrollView.addView(contentLayout);

        // The graphs draw with Android's paints; the display view installs the same factory when it
        // loads, and this screen holds no display view.
        PaintFactory.factory = new AndroidGraphicsFactory();
        // Build and display graphs in a background thread to avoid blocking UI
        new Thread(() -> {
            try {
                // Parsing and resolving run off the UI thread.
                List<GraphEntry> graphEntries = buildGraphEntries();
                // View creation must happen on the UI thread, so the result is posted there.
                runOnUiThread(() -> addGraphViews(graphEntries));
            } catch (Exception e) {
                // On failure the trace is printed and no graphs are added.
                e.printStackTrace();
            }
        }).start();
    }
}
