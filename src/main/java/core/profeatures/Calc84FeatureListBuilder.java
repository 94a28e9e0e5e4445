/*
 * Builds the ordered list of premium-feature entries for one product variant; each entry pairs a
 * title, a description, an optional launch intent and an image asset name. getCalc84Features
 * creates one list and passes it to every helper, so each helper appends to the shared list and
 * the final order is the call order. Entries come from inline constructors, local helpers and
 * shared helpers in ProFeatureListBuilder. The multi-graph helper also writes a demo graph
 * document to storage and points its intent at that file before the entry is added.
 */
package core.profeatures;

import android.app.Activity;
import android.content.Intent;

import java.io.CharArrayReader;
import java.io.Closeable;
import java.io.File;
import java.util.ArrayList;

import scientific.calculator.es991.es115.es300.R;
import scientific.calculator.es991.es115.es300.details.ValueMarkerActionComputerTestActivity;
import scientific.calculator.es991.es115.es300.graph.SounderSurrounderProducerHashActivity;

import dalvovo.expr.ExpressionConverter;
import dalvovo.charts.Series;
import dalvovo.charts.GraphBounds;
import dalvovo.sampling.CartesianFunction;
import dalvovo.implicit.GraphInequality;
import dalvovo.xml.GraphDocumentWriter;
import dalvovo.files.FileHelper;
import dalvovo.theme.GraphEnvironment;
import dalvovo.colors.ColorUtils;
import dalvovo.graph3.GraphFragment;
import dalvovo.graph3.DefaultValues;
import dalvovo.settings2.AppPreferences;
import dalvovo.adapter2.MenuItem2;

public class Calc84FeatureListBuilder
{
    private static final String logTag = "Calc84PremiumFeatureBui";
    protected String storedText = "RGlzcGF0Y2hlcg==";
    protected Closeable resource;
    public CharArrayReader reader;
    
    /**
     * Builds a graph-document intent for five sample curves plus one inequality and appends a
     * graph entry; the entry is appended even if building the document fails.
     */
    private static void addMultiGraphFeature(final Activity activity, final ArrayList<MenuItem2> features) {
        // Plotted in array order, so "x^2+2x+3" lands at index 3, which the inequality below
        // relies on.
        final String[] sFuncs = { "Sin(x)", "Cos(x)", "Tan(x)", "x^2+2x+3", "-0.5x" };
        final Intent it = new Intent(activity, SounderSurrounderProducerHashActivity.class);
        // If any step from reading preferences to writing the file throws, the exception is
        // dropped and the intent goes on without the document-path extra.
        try {
            final AppPreferences preferences = AppPreferences.create(activity);
            final GraphDocumentWriter gw = new GraphDocumentWriter();
            final File file = FileHelper.getFile(activity, "Demo.xml");
            final ArrayList<Series> demoSeries = new ArrayList<Series>();
            final GraphEnvironment renderer = preferences.getRenderer();
            // nextColor receives the list as filled so far: the first call sees an empty list and
            // the fifth sees four series.
            for (int i = 0; i < sFuncs.length; ++i) {
                final String sFunc = sFuncs[i];
                demoSeries.add(new CartesianFunction(DefaultValues.defaultConfig, sFunc, ColorUtils.nextColor(renderer, demoSeries)));
            }
            // inequality over the fourth demo function, reusing its series value
            demoSeries.add(new GraphInequality(DefaultValues.defaultConfig, "x^2+2x+3<=y", demoSeries.get(3).getSize()));
            // Appended last, so write receives seven items: five functions, the inequality and
            // this bounds object with all four limits at ±5.
            demoSeries.add(new GraphBounds(-5.0, 5.0, -5.0, 5.0));
            gw.write(demoSeries, file);
            // Set only after write returns, so the intent never carries the path of a document
            // that failed to write.
            it.putExtra("casio.graph.v2.GraphActivity.KEY_DOCUMENT_FILE", file.getAbsolutePath());
        }
        catch (Exception e) {}
        // Placed outside the try, so the three post-action keys (intersect, root, extrema, in that
        // order) and the banner flag are present whether or not the document was written.
        it.putExtra("EXTRA_POST_ACTIONS", new String[] { GraphFragment.PostAction.SHOW_INTERSECT.getKey(), GraphFragment.PostAction.SHOW_ROOT.getKey(), GraphFragment.PostAction.SHOW_EXTREMA.getKey() });
        it.putExtra("EXTRA_SHOW_BANNER_ADS_IF_NEEDED", false);
        // Title comes from a string resource, but the description is a fixed English string.
        features.add(new MenuItem2(activity.getString(R.string.graph), "Draw multiple graphs at once. Calculator includes 9 function graphs, 6 parametric graphs, 6 polar graphs", it, "calc84_graph_entries.png"));
    }
    
    /**
     * Public so other builders can reuse it; the demo intent carries a parsed 3×3 matrix literal
     * with the flag false, the same literal ProFeatureListBuilder uses for its matrix entry.
     */
    public static void addMatrixFeature(final Activity activity, final ArrayList<MenuItem2> features) {
        final Intent it = ValueMarkerActionComputerTestActivity.createDemoIntent(activity, ExpressionConverter.parseDecimal("{{1,2,4},{-2,4,-5},{6,-4,2}}"), false);
        features.add(new MenuItem2("Advanced matrix functions", "Rank, row-echelon form, eigenvalues, eigenvectors, ...", it, "calc84_matrix.jpg"));
    }
    
    /**
     * Appends an entry whose intent argument is null.
     */
    public static void addRegressionFeature(final Activity activity, final ArrayList<MenuItem2> features) {
        features.add(new MenuItem2("Regression analysis", "Logarithm, Euler exponential, power, inverse and other regression models", null, "calc84_regression.png"));
    }
    
    /**
     * Same shape as the regression entry: text and image only, with a null intent.
     */
    public static void addSystemSolverFeature(final Activity activity, final ArrayList<MenuItem2> features) {
        features.add(new MenuItem2("Advanced system of equations solver", "Solve system of equations upto 4 and 5 variables.", null, "calc84_five_var_solver.png"));
    }
    
    /**
     * Returns a new list on each call; its order is fixed by the sequence of calls below, starting
     * with remove-ads and ending with themes.
     */
    public static ArrayList<MenuItem2> getCalc84Features(final Activity activity) {
        final ArrayList<MenuItem2> features = new ArrayList<MenuItem2>();
        ProFeatureListBuilder.addRemoveAdsFeature(activity, features);
        addMultiGraphFeature(activity, features);
        features.add(new MenuItem2("Statistical plotting", "Multiple statistical plots", null, "calc84_stat_plot.png"));
        ProFeatureListBuilder.addEquationSolverFeature(activity, features);
        ProFeatureListBuilder.addIntegrateFeature(activity, features);
        ProFeatureListBuilder.addDerivativeFeature(activity, features);
        addSystemSolverFeature(activity, features);
        addRegressionFeature(activity, features);
        features.add(new MenuItem2("Hypothesis testing", "Z test, t test, z interval, t interval, Chi-Square test, Chi-Square Good of fitness test, linear regression test, ANOVA", null, "calc84_hypothesis.png"));
        // Uses the three-argument constructor with no intent, the form also used for the
        // remove-ads entry.
        features.add(new MenuItem2("TVM Solver", "Time-value-money solver", "calc84_tvm_solver.png"));
        features.add(new MenuItem2("Advanced distribution functions", "Student-T distribution, Chi-square distribution, F distribution, geometric distribution, ...", null, "calc84_distribution.jpg"));
        addMatrixFeature(activity, features);
        features.add(new MenuItem2("Advanced algebra functions", "More functions related to polynomial, Fourier series, ...", null, "ti_algebra.jpg"));
        ProFeatureListBuilder.addUserFunctionFeature(activity, features);
        ProFeatureListBuilder.addProgrammingFeature(activity, features);
        ProFeatureListBuilder.addHistoryFeature(activity, features);
        ProFeatureListBuilder.addThemesFeature(activity, features);
        return features;
    }
    
    public Byte getByte() {
        return null;
    }
    
    public Float getFloat() {
        return null;
    }
}
