/*
 * Hosts the programming screen, a tabbed pager with swiping turned off whose SectionsPagerAdapter
 * receives the expression passed to launch. launch logs an analytics event and stores the
 * expression under a fixed extra key, and getInputExpression reads it back in onCreate. Selecting
 * the third page logs a second event. A child result with code 31201 goes to handleSpecialResult,
 * and one toolbar item closes the screen.
 */
package scientific.calculator.es991.es115.es300.programming;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.MenuItem;

import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.google.firebase.analytics.FirebaseAnalytics;

import scientific.calculator.es991.es115.es300.R;
import scientific.calculator.es991.es115.es300.view.viewgroup.PagingControlledViewPager;

import dalvovo.navigation.StartupIntentChecker;
import dalvovo.editor4.SectionsPagerAdapter;
import dalvovo.styleables.HostActivity;

public class UninstallerSpanToolNotification extends HostActivity {

	public String primaryTag = "VHJlZVJlYWxsb2NhdG9y";
	public String secondaryTag = "QnJpZGdl";

	@Override
	public String getScreenName() {
		return "programming2";
	}

	/**
	 * From an Activity, startActivityForResult with request code 0 lets that caller receive this
	 * screen's result; any other Context can only start it plainly.
	 */
	public static void launch(String input, Context context) {
		FirebaseAnalytics analytics = FirebaseAnalytics.getInstance(context);
		analytics.logEvent("open_programming", new Bundle());

		Intent intent = new Intent(context, UninstallerSpanToolNotification.class);
		intent.putExtra("device_name", true);
		intent.putExtra("com.example.calc.casio.programming.ProgrammingActivity.EXTRA_INPUT", input);

		if (context instanceof Activity) {
			((Activity) context).startActivityForResult(intent, 0);
		} else {
			context.startActivity(intent);
		}
	}

	/**
	 * Returns null when there is no intent or the extra is absent, and that null is passed on to
	 * the pager adapter.
	 */
	public final String getInputExpression() {
		Intent intent = getIntent();
		if (intent != null) {
			return intent.getStringExtra("com.example.calc.casio.programming.ProgrammingActivity.EXTRA_INPUT");
		}
		return null;
	}

	/** The free version's limit of editors is reached (calc/programming/ProgrammingFragment): offer the upgrade. */
	public void onEditorLimitReached() {
		showPremiumDialog();
	}

	private void closeScreen() {
		this.finish();
	}

	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		// Only result code 31201 is diverted; every other result, whatever its request code, takes
		// the default handling.
		if (resultCode == 31201) {
			handleSpecialResult();
		} else {
			super.onActivityResult(requestCode, resultCode, data);
		}
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		onBeforeCreate();
		super.onCreate(savedInstanceState);
		// The layout and toolbar are inflated only when StartupIntentChecker reports a normal
		// start.
		boolean notification = StartupIntentChecker.isStartedNormally(getIntent(), getPackageManager());
		if (notification) {
			setContentView(R.layout.view_offset_quoter_continuator_delimiter_factory_subdivider);
			setupToolbar(R.id.retriever_formulator_negator_optimizer);
		}
		onAfterContentSet();
		setTitle(R.string.programming);
		completeSetup();

		String input = getInputExpression();
		PagingControlledViewPager viewPager = (PagingControlledViewPager) findViewById(R.id.buffer_instruction_propagator_remapper);
		viewPager.setAdapter(new SectionsPagerAdapter(getSupportFragmentManager(), this, input));
		// A limit of 3 keeps up to three pages on each side of the current one alive, so switching
		// tabs does not rebuild their fragments.
		viewPager.setOffscreenPageLimit(3);
		// With paging disabled, pages change only through the tabs or setCurrentItem.
		viewPager.pagingEnabled = false;
		viewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
			@Override
			public void onPageSelected(int position) {
				super.onPageSelected(position);
				// Only index 2 logs the open-document event, and it does so on every selection of
				// that page.
				if (position == 2) {
					FirebaseAnalytics analytics = FirebaseAnalytics.getInstance(UninstallerSpanToolNotification.this);
					analytics.logEvent("programming_open_document", new Bundle());
				}
			}
		});
		TabLayout tabLayout = (TabLayout) findViewById(R.id.destructor_host_directive_splitter);
		tabLayout.setupWithViewPager(viewPager);
		// The screen opens on index 1, the second tab; this selection does not trigger the index-2
		// event.
		viewPager.setCurrentItem(1);
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		int id = item.getItemId();
		// Only this item closes the screen; every other item is left to the superclass.
		if (id == R.id.proctor_falsifier_realizer_reducer) {
			closeScreen();
			return true;
		}

		return super.onOptionsItemSelected(item);
	}
}
