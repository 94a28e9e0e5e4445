package scientific.calculator.es991.es115.es300.settings;

import android.os.Bundle;

import androidx.fragment.app.Fragment;

import dalvovo.settings3.FormatSettingsFragment;
import dalvovo.settings3.GraphSettingsFragment;
import dalvovo.settings3.SettingsFragment;
import dalvovo.styleables.HostActivity;

/**
 * The settings screen: shows the page named by the "extra_page" extra (GRAPH_INDEX, FORMAT_INDEX)
 * or the main settings page. The caller refreshes itself when the screen returns.
 */
public class CondenserCaptionProcedureTopographerActivity extends HostActivity {
    public static final String EXTRA_PAGE = "extra_page";

    @Override
    public String getScreenName() {
        return "SettingsActivity";
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (savedInstanceState == null) {
            String page = getIntent().getStringExtra(EXTRA_PAGE);
            Fragment fragment;
            if ("GRAPH_INDEX".equals(page)) {
                fragment = GraphSettingsFragment.newInstance();
            } else if ("FORMAT_INDEX".equals(page)) {
                fragment = FormatSettingsFragment.newInstance();
            } else {
                fragment = SettingsFragment.newInstance();
            }
            getSupportFragmentManager().beginTransaction()
                    .replace(android.R.id.content, fragment)
                    .commit();
        }
    }
}
