/*
 * About screen showing the app icon, a version line tagged Premium or Free, credit and upgrade
 * buttons, an optional privacy-options button and two link rows. Instances come from
 * Factory.create, which attaches an empty argument bundle. onCreateView inflates the layout, then
 * onViewCreated wires the listeners and hides entries for premium users or internal packages.
 * Button clicks route through onClick by view id. Link taps parse URLs from Settings and open them
 * on TaskRunner.
 */
package dalvovo.settings3;

import android.app.Application;
import android.content.res.AssetManager;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.google.android.ump.ConsentInformation;
import com.google.android.ump.UserMessagingPlatform;

import scientific.calculator.es991.es115.es300.CalculatorApplication;
import scientific.calculator.es991.es115.es300.R;

import dalvovo.analytics.Analytics;
import dalvovo.asset2.ChemistryAssets;
import dalvovo.premium.PremiumChecker;
import dalvovo.calculator.PackageChecker;
import dalvovo.config3.Settings;
import dalvovo.styleables.HostActivity;
import dalvovo.dialog.BaseLayoutFragment;
import dalvovo.util3.TaskRunner;
import dalvovo.util3.UiUtils;
import dalvovo.holder2.IntHolder;
import dalvovo.links.LinkOpener;

/**
 * Screen showing info about the app.
 */
public final class AboutFragment extends BaseLayoutFragment implements View.OnClickListener {
    /**
     * The marker argument is ignored; Factory(null) just delegates to the private constructor.
     */
    public static final Factory factory = new Factory(null);

    public static AboutFragment newInstance() {
        return factory.create();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        view.findViewById(R.id.steerer_dialer_option_profile_specification).setOnClickListener(this);
        View upgradeButton = view.findViewById(R.id.collection_quoter_scaler_pumper);
        upgradeButton.setOnClickListener(this);
        ImageView imageView = view.findViewById(R.id.notifier_finder_limiter_watcher);
        imageView.setImageResource(R.mipmap.ic_launcher);
        TextView text = view.findViewById(R.id.annotator_sequencer_clipboard_demonstrator);
        text.setText(String.format("%s %s", "7.4.0.290",
            getContext() != null ? (PremiumChecker.isPremium(requireContext()) ? "Premium" : "Free") : ""));
        // The counter lives only as long as this view, so recreating the screen restarts the count
        // at zero.
        IntHolder counter = new IntHolder();
        final int minTestNeeded = 30;
        // Tapping the version text enough times triggers the application's hidden mode.
        text.setOnClickListener(v -> {
            counter.setValue(counter.getValue() + 1);
            // Equality rather than >= means only the 30th tap unlocks; taps 31 and beyond do
            // nothing more.
            if(counter.getValue() == minTestNeeded) {
                final Application app = requireActivity().getApplication();
                // Unlocking happens only when the application object is a CalculatorApplication;
                // otherwise the 30th tap has no effect.
                if (app instanceof CalculatorApplication) {
                    ((CalculatorApplication)app).unlockHiddenFeatures();
                }
            }
        });
        if (PremiumChecker.hasPremium(getContext()))
            view.findViewById(R.id.advancer_transaction_strategy_decoder).setVisibility(View.GONE);
        // For an internal package the credits button and a second container are hidden. Each
        // lookup is null-checked, so a layout without them is fine.
        if (PackageChecker.isInternalPackage(requireContext())) {
        	View container = view.findViewById(R.id.steerer_dialer_option_profile_specification);
        	if (container != null)
        		container.setVisibility(View.GONE);
        	container = view.findViewById(R.id.recommender_feeder_matcher_attributor);
        	if (container != null)
        		container.setVisibility(View.GONE);
        }
        setupConsentOption(view);
        bindLinkViews(view);
    }

    private void setupConsentOption(View rootView) {
        View consentButton = rootView.findViewById(R.id.input_actuator_allocator_event);
        if (consentButton == null)
            return;
        // Premium users lose the button before the consent platform is queried at all.
        if (PremiumChecker.hasPremium(rootView.getContext())) {
            consentButton.setVisibility(View.GONE);
            return;
        }
        ConsentInformation consentInformation = UserMessagingPlatform.getConsentInformation(requireContext());
        // The button is visible only when the privacy-options status is REQUIRED. Its click
        // listener is attached either way.
        consentButton.setVisibility(consentInformation.getPrivacyOptionsRequirementStatus() == ConsentInformation.PrivacyOptionsRequirementStatus.REQUIRED
                ? View.VISIBLE : View.GONE);
        consentButton.setOnClickListener(v -> {
            // Errors from the privacy-options form are dropped by the empty callback.
            UserMessagingPlatform.showPrivacyOptionsForm(requireActivity(), formError -> {
            });
        });
    }

    @Override
    public int getLayoutRes() {
        // Returns 0 because this class inflates its own layout in the onCreateView override below.
        return 0;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
    							Bundle savedInstanceState) {
    	// attachToRoot is false, so the inflated view is returned for the fragment system to
    	// attach.
    	return inflater.inflate(R.layout.grader_campaigner_trimmer_indexer_chart_responder_identity,
                container, false);
    }

	@Override
	public void onClick(View v) {
        int id = v.getId();
		// The return keeps a credits click from falling through to the upgrade check.
		if (id == R.id.steerer_dialer_option_profile_specification) {
            Analytics.logEvent("click_credit", new Bundle());
        	showAboutDialog();
			return;
		}
        if (id == R.id.collection_quoter_scaler_pumper) {
            Analytics.logEvent("click_upgrade", new Bundle());
            // The upgrade screen opens only when the host is a HostActivity; any other host only
            // logs the click.
            if (getActivity() instanceof HostActivity)
                ((HostActivity) getActivity()).openUpgrade();
        }
	}

	private void showAboutDialog() {
		final AlertDialog.Builder builder = new AlertDialog.Builder(requireActivity());
		StringBuilder content = new StringBuilder();
        String page = "about.html";
		AssetManager am = requireActivity().getAssets();
        try {
            // Any exception while reading the asset or building the web view is printed, and no
            // dialog is shown.
            content = new StringBuilder(ChemistryAssets.readAsset(am, page));
		    WebView webView = new WebView(requireContext());
		    webView.getSettings().setJavaScriptEnabled(true);
		    // The page is loaded from the asset text as UTF-8 HTML with no base URL.
		    webView.loadDataWithBaseURL(null, content.toString(), "text/html", "utf-8", null);
		    builder.setView(webView);

            // The dialog is created here and handed to UiUtils.showDialogIfActive along with the
            // current activity.
            UiUtils.showDialogIfActive(getActivity(), builder.create());
        } catch (Exception e) {
            e.printStackTrace();
        }
	}
	
	private void bindLinkViews(View rootView) {
        TextView firstLinkView = rootView.findViewById(R.id.predicate_strengthener_telemeter);
        if (firstLinkView != null)
            firstLinkView.setOnClickListener(view -> {
                launchFirstLink();
            });
        // The first link row is shown only when its URL setting has characters.
        firstLinkView.setVisibility(Settings.firstLinkUrl.length() > 0 ? View.VISIBLE : View.GONE);
        TextView secondLink = rootView.findViewById(R.id.constant_injector_specifier_returner);
        if (secondLink != null)
            secondLink.setOnClickListener(view -> {
                launchSecondLink();
            });
        // The second link row follows the same rule, using its own URL setting.
        secondLink.setVisibility(Settings.secondLinkUrl.length() > 0 ? View.VISIBLE : View.GONE);
    }

    /**
     * Starts an activity to launch the first link.
     */
    private void launchFirstLink() {
        // requireContext runs inside the task, so the fragment must still be attached when
        // TaskRunner executes it, or it throws.
        TaskRunner.run(() -> {
            Uri u = Uri.parse(Settings.firstLinkUrl);
            LinkOpener.open(requireContext(), u.toString());
        });
    }

    /**
     * Starts an activity to launch the second link.
     */
    private void launchSecondLink() {
        // Same as the first link, but reads the second URL setting; the same attachment
        // requirement applies.
        TaskRunner.run(() -> {
            Uri u = Uri.parse(Settings.secondLinkUrl);
            LinkOpener.open(requireContext(), u.toString());
        });
    }

    public static final class Factory {
        private Factory() {
        }

        public Factory(Object marker) {
            this();
        }

        /**
         * The bundle is always empty; it only gives the fragment a non-null arguments object.
         */
        public AboutFragment create() {
            Bundle arguments = new Bundle();

            AboutFragment result = new AboutFragment();
            result.setArguments(arguments);
            return result;
        }
    }
}
