/*
 * Supplies the shared premium-feature entry helpers and the default premium list. Each add method
 * appends one entry to the list it receives. Most entries carry an intent: either a demo intent
 * built from a parsed expression, or an explicit intent to a target activity with a boolean
 * "device_name" extra. The graph helper first writes a two-curve demo document to storage and
 * passes its path. getProFeatures calls these helpers in a fixed order and adds further demo
 * entries inline. Titles and descriptions come from string resources.
 */
package core.profeatures;

import android.app.Activity;
import android.content.Intent;

import java.io.File;
import java.util.ArrayList;

import scientific.calculator.es991.es115.es300.R;
import scientific.calculator.es991.es115.es300.calculationhistory.LayerInnovatorActivity;
import scientific.calculator.es991.es115.es300.details.ValueMarkerActionComputerTestActivity;
import scientific.calculator.es991.es115.es300.graph.SounderSurrounderProducerHashActivity;
import scientific.calculator.es991.es115.es300.programming.UninstallerSpanToolNotification;
import scientific.calculator.es991.es115.es300.theme.OffsetCreatorPolicyRecognizerActivity;
import scientific.calculator.es991.es115.es300.uservariable.TriggerCyclerDelimiterEvaluatorActivity;

import dalvovo.expression.Token;
import dalvovo.evaluation.ConstantFactory;
import dalvovo.expression5.ExpressionList;
import dalvovo.expr.ExpressionConverter;
import dalvovo.util3.AppLog;
import dalvovo.charts.Series;
import dalvovo.charts.GraphBounds;
import dalvovo.sampling.CartesianFunction;
import dalvovo.xml.GraphDocumentWriter;
import dalvovo.files.FileHelper;
import dalvovo.theme.GraphEnvironment;
import dalvovo.colors.ColorUtils;
import dalvovo.graph3.GraphFragment;
import dalvovo.graph3.DefaultValues;
import dalvovo.settings2.AppPreferences;
import dalvovo.adapter2.MenuItem2;

public class ProFeatureListBuilder
{
    private static final String logTag = "NcalcfxPremiumFeatureBu";
    
    /**
     * Demo intent for "Sqrt(1-x^3)" with the flag true; the entry's description is null.
     */
    public static void addDerivativeFeature(final Activity activity, final ArrayList<MenuItem2> features) {
        final Intent it = ValueMarkerActionComputerTestActivity.createDemoIntent(activity, ExpressionConverter.parseDecimal("Sqrt(1-x^3)"), true);
        features.add(new MenuItem2(activity.getString(R.string.pro_feature_derivative), null, it, "pro_feature_derivative.png"));
    }
    
    /**
     * Demo intent for the cubic equation "2x^3+x^2-13x+6==0" with the flag false, titled and
     * described from resources.
     */
    public static void addEquationSolverFeature(final Activity activity, final ArrayList<MenuItem2> features) {
        final Intent it = ValueMarkerActionComputerTestActivity.createDemoIntent(activity, ExpressionConverter.parseDecimal("2x^3+x^2-13x+6==0"), false);
        features.add(new MenuItem2(activity.getString(R.string.equation_solver), activity.getString(R.string.equation_solver_description), it, "pro_feature_equation_solver.jpg"));
    }
    
    /**
     * Writes a demo document with Sin(x) and Cos(x) plus ±5 bounds, points the graph intent at it
     * and appends the graph entry.
     */
    public static void addGraphFeature(final Activity activity, final ArrayList<MenuItem2> features) {
        final Intent it = new Intent(activity, SounderSurrounderProducerHashActivity.class);
        // A failure anywhere in this block is logged, and the intent is still used without the
        // document-path extra.
        try {
            final AppPreferences preferences = AppPreferences.create(activity);
            final GraphDocumentWriter gw = new GraphDocumentWriter();
            final File file = FileHelper.getFile(activity, "Demo.xml");
            final ArrayList<Series> demoSeries = new ArrayList<Series>();
            final GraphEnvironment renderer = preferences.getRenderer();
            // Each nextColor call sees the list so far: empty for Sin(x), holding one series for
            // Cos(x).
            demoSeries.add(new CartesianFunction(DefaultValues.defaultConfig, "Sin(x)", ColorUtils.nextColor(renderer, demoSeries)));
            demoSeries.add(new CartesianFunction(DefaultValues.defaultConfig, "Cos(x)", ColorUtils.nextColor(renderer, demoSeries)));
            demoSeries.add(new GraphBounds(-5.0, 5.0, -5.0, 5.0));
            // Writes under the same file name, Demo.xml, as the Calc84 multi-graph helper; the
            // document-path extra below is set only if this write returns.
            gw.write(demoSeries, file);
            it.putExtra("casio.graph.v2.GraphActivity.KEY_DOCUMENT_FILE", file.getAbsolutePath());
        }
        catch (Exception e) {
            AppLog.debugError("NcalcfxPremiumFeatureBu", e);
        }
        // Set outside the try, so these extras are present even when the document step failed.
        it.putExtra("EXTRA_POST_ACTIONS", new String[] { GraphFragment.PostAction.SHOW_INTERSECT.getKey(), GraphFragment.PostAction.SHOW_ROOT.getKey(), GraphFragment.PostAction.SHOW_EXTREMA.getKey() });
        it.putExtra("EXTRA_SHOW_BANNER_ADS_IF_NEEDED", false);
        features.add(new MenuItem2(activity.getString(R.string.graph), activity.getString(R.string.pro_feature_basic_graphing), it, "pro_feature_graphing.jpg"));
    }
    
    public static void addHistoryFeature(final Activity activity, final ArrayList<MenuItem2> features) {
        // Like the programming, themes and user-function helpers, it targets one activity and sets
        // "device_name" to true.
        final Intent it = new Intent(activity, LayerInnovatorActivity.class);
        it.putExtra("device_name", true);
        features.add(new MenuItem2(activity.getString(R.string.pro_feature_unlimited_history), activity.getString(R.string.message_limited_history), it, "pro_feature_history.png"));
    }
    
    public static void addIntegrateFeature(final Activity activity, final ArrayList<MenuItem2> features) {
        // Demo intent for "Sin(x)+1/2*x^3" with the flag true, matching the derivative entry; the
        // description is null.
        final Intent it = ValueMarkerActionComputerTestActivity.createDemoIntent(activity, ExpressionConverter.parseDecimal("Sin(x)+1/2*x^3"), true);
        features.add(new MenuItem2(activity.getString(R.string.pro_feature_integrate), null, it, "pro_feature_integral.png"));
    }
    
    public static void addProgrammingFeature(final Activity activity, final ArrayList<MenuItem2> features) {
        final Intent it = new Intent(activity, UninstallerSpanToolNotification.class);
        it.putExtra("device_name", true);
        features.add(new MenuItem2(activity.getString(R.string.programmable), activity.getString(R.string.pro_feature_programming), it, "pro_feature_programming.png"));
    }
    
    public static void addRemoveAdsFeature(final Activity activity, final ArrayList<MenuItem2> features) {
        // Uses the three-argument constructor, so no intent is supplied.
        features.add(new MenuItem2(activity.getString(R.string.pro_feature_remove_ads), activity.getString(R.string.pro_feature_remove_ads_description), "pro_feature_remove_ads.jpg"));
    }
    
    public static void addThemesFeature(final Activity activity, final ArrayList<MenuItem2> features) {
        final Intent it = new Intent(activity, OffsetCreatorPolicyRecognizerActivity.class);
        it.putExtra("device_name", true);
        features.add(new MenuItem2(activity.getString(R.string.pro_feature_all_themes), activity.getString(R.string.pro_feature_premium_themes), it, "pro_feature_theme.jpg"));
    }
    
    public static void addUserFunctionFeature(final Activity activity, final ArrayList<MenuItem2> features) {
        final Intent it = new Intent(activity, TriggerCyclerDelimiterEvaluatorActivity.class);
        it.putExtra("device_name", true);
        features.add(new MenuItem2(activity.getString(R.string.pro_feature_create_user_function), activity.getString(R.string.user_function_upgrade_msg), it, "pro_feature_user_function.jpg"));
    }
    
    /**
     * Returns a new list on each call: six helper entries, then six inline demo entries, then the
     * history, themes and programming entries.
     */
    public static ArrayList<MenuItem2> getProFeatures(final Activity activity) {
        final ArrayList<MenuItem2> features = new ArrayList<MenuItem2>();
        addRemoveAdsFeature(activity, features);
        addGraphFeature(activity, features);
        addEquationSolverFeature(activity, features);
        addIntegrateFeature(activity, features);
        addDerivativeFeature(activity, features);
        addUserFunctionFeature(activity, features);
        // Builds the expression directly as a one-token list holding the pi constant instead of
        // parsing text, and passes the flag true.
        Intent it = ValueMarkerActionComputerTestActivity.createDemoIntent(activity, new ExpressionList(new Token[] { ConstantFactory.pi() }), true);
        String name = activity.getString(R.string.high_precision);
        String desc = activity.getString(R.string.high_precision_desc);
        features.add(new MenuItem2(name, desc, it, "pro_feature_high_precision.jpg"));
        // Reassigning it, name and desc is harmless: each MenuItem2 was already given the earlier
        // references, so later assignments do not change entries already added.
        it = ValueMarkerActionComputerTestActivity.createDemoIntent(activity, ExpressionConverter.parseDecimal("36"), false);
        name = activity.getString(R.string.number_theory);
        desc = activity.getString(R.string.number_theory_description);
        features.add(new MenuItem2(name, desc, it, "pro_feature_number_theory.jpg"));
        // The rational-number entry passes null as description; desc still holds the number-theory
        // text, but it is not used here.
        it = ValueMarkerActionComputerTestActivity.createDemoIntent(activity, ExpressionConverter.parseDecimal("9/33"), false);
        name = activity.getString(R.string.rational_number);
        features.add(new MenuItem2(name, null, it, "pro_feature_rational_number.jpg"));
        it = ValueMarkerActionComputerTestActivity.createDemoIntent(activity, ExpressionConverter.parseDecimal("2Sqrt(2)+2Sqrt(2)I"), false);
        name = activity.getString(R.string.complex_number);
        features.add(new MenuItem2(name, null, it, "pro_feature_complex_number.jpg"));
        // An eight-value list literal, with 4 repeated, as the statistics demo input.
        it = ValueMarkerActionComputerTestActivity.createDemoIntent(activity, ExpressionConverter.parseDecimal("{1,2,3,4,4,5,6,9}"), false);
        name = activity.getString(R.string.pro_feature_statistics);
        features.add(new MenuItem2(name, null, it, "pro_feature_statistics.jpg"));
        // The same 3×3 matrix literal as Calc84FeatureListBuilder.addMatrixFeature, but with a
        // localized title and a different image.
        it = ValueMarkerActionComputerTestActivity.createDemoIntent(activity, ExpressionConverter.parseDecimal("{{1,2,4},{-2,4,-5},{6,-4,2}}"), false);
        name = activity.getString(R.string.pro_feature_matrix);
        features.add(new MenuItem2(name, null, it, "casio_pro_feature_matrix.jpg"));
        addHistoryFeature(activity, features);
        addThemesFeature(activity, features);
        addProgrammingFeature(activity, features);
        return features;
    }
}
