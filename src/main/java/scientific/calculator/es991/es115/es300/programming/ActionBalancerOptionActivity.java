/*
 * Hosts a theme picker. When StartupIntentChecker reports a normal start, onCreate inflates the
 * layout and places a ThemeListFragment in its container. The activity implements that fragment's
 * click listener, so theme taps arrive in onThemeClick. onThemeClick applies the chosen theme
 * through the ThemeManager that onCreate stored, so it depends on onCreate having run first. The
 * theme is applied only for premium users; everyone else gets the premium dialog.
 */
package scientific.calculator.es991.es115.es300.programming;

import android.app.Activity;
import android.os.Bundle;
import android.widget.Toast;

import androidx.fragment.app.FragmentManager;

import scientific.calculator.es991.es115.es300.R;

import dalvovo.premium.PremiumChecker;
import dalvovo.helper.ThemeListFragment;
import dalvovo.helper.ThemeListFragment.ThemeAdapter.ThemeClickListener;
import dalvovo.u5.EditorTheme;
import dalvovo.navigation.StartupIntentChecker;
import dalvovo.styleables.HostActivity;
import dalvovo.themes.ThemeManager;

public class ActionBalancerOptionActivity extends HostActivity
		implements ThemeClickListener {

	public ThemeManager themeManager;
	public String primaryTag = "UmViYXNlcg==";
	public String secondaryTag = "Q29hbGVzY2Vy";

	@Override
	public String getScreenName() {
		return "editor_theme";
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		onBeforeCreate();
		super.onCreate(savedInstanceState);

		// The content view, toolbar and fragment are set up only on a normal start; on any other
		// start the screen still gets its title and theme manager.
		boolean notification = StartupIntentChecker.isStartedNormally(getIntent(), getPackageManager());
		if (notification) {
			setContentView(R.layout.dictionary_processor_socket_database_broker_freezer_codecs);
			setupToolbarWithOption(R.id.retriever_formulator_negator_optimizer, true);
		}
		onAfterContentSet();
		setTitle(R.string.change_theme);

		themeManager = ThemeManager.get(this);
		FragmentManager fm = getSupportFragmentManager();
		ThemeListFragment xFragment;
		xFragment = new ThemeListFragment();

		if (notification) {
			fm.beginTransaction().replace(R.id.engine_sensitizer_transmission, xFragment)
					.commit();
		}
	}

	@Override
	public void onThemeClick(EditorTheme theme) {
		if (PremiumChecker.isPremium(this)) {
			themeManager.setTheme(theme.getThemeId());
			Toast.makeText(this, getString(R.string.selected), Toast.LENGTH_SHORT).show();
			// RESULT_OK tells the caller a theme was applied; the activity is not finished, so
			// further taps can change the theme again.
			setResult(Activity.RESULT_OK);

		} else {
			showPremiumDialog();
		}
	}

}
