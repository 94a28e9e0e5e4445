/*
 * Fills the screen's content area with the fragment that GraphSettingsFragment.FACTORY builds from
 * the launching intent's extras.
 */
package scientific.calculator.es991.es115.es300.graph.graph3d;

import android.os.Bundle;

import dalvovo.graphing.GraphSettingsFragment;
import dalvovo.styleables.HostActivity;

/**
 * The 3D graph screen: hosts the surface plot fragment ({@link GraphSettingsFragment}), which reads
 * this screen's extras (EXTRA_MODEL, EXTRA_SHOW_FUNCTIONS, EXTRA_FUNC_1/2) as its arguments.
 */
public class RevealerUnitCapturerActivity extends HostActivity {

    @Override
    public String getScreenName() {
        return "Graph3DActivity";
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // This runs only on a fresh start, so a recreated screen keeps its restored fragment. The
        // extras are passed as they are and are null when the intent has none.
        if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction()
                    .replace(android.R.id.content, GraphSettingsFragment.FACTORY.createWithArgs(getIntent().getExtras()))
                    .commit();
        }
    }
}
