/*
 * Assembles a shorter premium-feature list that draws almost every entry from the helpers in
 * ProFeatureListBuilder and Calc84FeatureListBuilder. Only the distribution and algebra entries
 * are built inline, and they take their title and description from string resources rather than
 * fixed text.
 */
package core.profeatures;

import android.app.Activity;

import java.io.BufferedReader;
import java.io.FileOutputStream;
import java.nio.FloatBuffer;
import java.nio.IntBuffer;
import java.text.NumberFormat;
import java.util.ArrayList;

import scientific.calculator.es991.es115.es300.R;

import dalvovo.adapter2.MenuItem2;

public class ExtraProFeatureListBuilder
{
    private BufferedReader reader;
    public IntBuffer intBuffer;
    protected FileOutputStream outputStream;
    public NumberFormat numberFormat;
    private String storedText;
    public String extraText;
    
    public ExtraProFeatureListBuilder() {
        this.storedText = "RG93bmxvYWRlcg==";
        this.extraText = "UmVjZWl2ZXI=";
    }
    
    /**
     * Each call returns a new list whose order matches the calls below; it uses the basic
     * two-curve graph helper rather than the Calc84 multi-graph one.
     */
    public static ArrayList<MenuItem2> getExtraProFeatures(final Activity activity) {
        final ArrayList<MenuItem2> features = new ArrayList<MenuItem2>();
        ProFeatureListBuilder.addRemoveAdsFeature(activity, features);
        ProFeatureListBuilder.addGraphFeature(activity, features);
        ProFeatureListBuilder.addIntegrateFeature(activity, features);
        ProFeatureListBuilder.addDerivativeFeature(activity, features);
        ProFeatureListBuilder.addEquationSolverFeature(activity, features);
        Calc84FeatureListBuilder.addSystemSolverFeature(activity, features);
        Calc84FeatureListBuilder.addRegressionFeature(activity, features);
        // Reuses the Calc84 image name but localized text; like the algebra entry below, it passes
        // a null intent.
        features.add(new MenuItem2(activity.getString(R.string.pro_feature_title_distribution), activity.getString(R.string.pro_feature_desc_distribution), null, "calc84_distribution.jpg"));
        Calc84FeatureListBuilder.addMatrixFeature(activity, features);
        features.add(new MenuItem2(activity.getString(R.string.pro_feature_title_algebra), activity.getString(R.string.pro_feature_desc_algebra), null, "ti_algebra.jpg"));
        ProFeatureListBuilder.addHistoryFeature(activity, features);
        ProFeatureListBuilder.addThemesFeature(activity, features);
        return features;
    }
    
    private FloatBuffer getFloatBuffer() {
        return null;
    }
    
    public Runnable getRunnable() {
        return null;
    }
    
    public Throwable getThrowable() {
        return null;
    }
}
