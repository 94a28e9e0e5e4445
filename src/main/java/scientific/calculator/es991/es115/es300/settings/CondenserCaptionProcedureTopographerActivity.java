package scientific.calculator.es991.es115.es300.settings;

import android.content.Intent;
import android.os.Bundle;

import androidx.fragment.app.Fragment;

import dalvovo.settings3.AdvancedSettingsFragment;
import dalvovo.settings3.FormatSettingsFragment;
import dalvovo.settings3.GraphSettingsFragment;
import dalvovo.settings3.SettingsFragment;
import dalvovo.styleables.HostActivity;

/**
 * The settings screen: shows the page named by the "extra_page" extra (GRAPH_INDEX, FORMAT_INDEX,
 * PROGRAMMING_INDEX: the advanced page, titled programming) or the main settings page. The caller
 * refreshes itself when the screen returns, and starts again when a theme or font was chosen here.
 */
public class CondenserCaptionProcedureTopographerActivity extends HostActivity {
    public static final String EXTRA_PAGE = "extra_page";

    @Override
    public String getScreenName() {
        return "SettingsActivity";
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The user's theme, set before super.onCreate as on the other screens.
        prepareTheme();
        super.onCreate(savedInstanceState);
        if (savedInstanceState == null) {
            String page = getIntent().getStringExtra(EXTRA_PAGE);
            Fragment fragment;
            if ("GRAPH_INDEX".equals(page)) {
                fragment = GraphSettingsFragment.newInstance();
            } else if ("FORMAT_INDEX".equals(page)) {
                fragment = FormatSettingsFragment.newInstance();
            } else if ("PROGRAMMING_INDEX".equals(page)) {
                fragment = AdvancedSettingsFragment.newInstance();
            } else {
                fragment = SettingsFragment.newInstance();
            }
            getSupportFragmentManager().beginTransaction()
                    .replace(android.R.id.content, fragment)
                    .commit();
        }
    }

    /** The theme and font screens answer 31201: the caller reads it from EXTRA_RETURN_RESULT. */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == 31201) {
            setResult(RESULT_OK, new Intent().putExtra(Intent.EXTRA_RETURN_RESULT, 31201));
            handleSpecialResult();
        }
    }
}
