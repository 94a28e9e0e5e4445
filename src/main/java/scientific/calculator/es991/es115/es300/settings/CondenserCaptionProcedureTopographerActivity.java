/*
 * Builds a tabbed settings screen. onCreate puts an ExtendedPagerAdapter into a ViewPager, links
 * the TabLayout to the pager, and on a fresh start jumps to the page that EXTRA_PAGE asks for.
 * onActivityResult passes a 31201 result from a child screen on as this screen's own RESULT_OK
 * result.
 */
package scientific.calculator.es991.es115.es300.settings;

import android.content.Intent;
import android.os.Bundle;

import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;

import scientific.calculator.es991.es115.es300.R;

import dalvovo.pager.ExtendedPagerAdapter;
import dalvovo.styleables.HostActivity;

/**
 * The settings screen: the settings pages of ExtendedPagerAdapter under their tabs, opened on the
 * page named by the "extra_page" extra (GRAPH_INDEX, FORMAT_INDEX, PROGRAMMING_INDEX: the advanced
 * page, titled programming), else on the first page. The caller refreshes itself when the screen
 * returns, and starts again when a theme or font was chosen here.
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
        setContentView(R.layout.activity_settings_pager);
        ExtendedPagerAdapter adapter = ExtendedPagerAdapter.newInstance(this);
        ViewPager pager = findViewById(R.id.settings_pager);
        pager.setAdapter(adapter);
        TabLayout tabs = findViewById(R.id.settings_tabs);
        // setupWithViewPager builds the tabs from the adapter's page titles, so the adapter must
        // already be set on the pager.
        tabs.setupWithViewPager(pager);
        // On recreation the pager restores its own position. The extra is applied only on a fresh
        // start, so that rotating the screen does not jump back to the requested page.
        if (savedInstanceState == null) {
            String page = getIntent().getStringExtra(EXTRA_PAGE);
            // Each constant is compared as a string against the extra. Calling equals on the
            // constant means a null extra matches nothing, and so does an unknown value.
            if (ExtendedPagerAdapter.GRAPH_INDEX.equals(page)) {
                pager.setCurrentItem(adapter.getEndPage());
            } else if (ExtendedPagerAdapter.FORMAT_INDEX.equals(page)) {
                pager.setCurrentItem(adapter.getMiddlePage());
            } else if (ExtendedPagerAdapter.PROGRAMMING_INDEX.equals(page)) {
                pager.setCurrentItem(adapter.getStartPage());
            }
        }
    }

    /** The theme and font screens answer 31201: the caller reads it from EXTRA_RETURN_RESULT. */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == 31201) {
            // The code is not passed on as this screen's result code. It goes back as RESULT_OK,
            // with 31201 stored under Intent.EXTRA_RETURN_RESULT. Any other result code leaves
            // this screen's result unchanged.
            setResult(RESULT_OK, new Intent().putExtra(Intent.EXTRA_RETURN_RESULT, 31201));
            handleSpecialResult();
        }
    }
}
