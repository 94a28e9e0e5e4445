/*
 * Main settings screen. setupPreferences creates an AppPreferences store, applies XML defaults,
 * inflates the screen, wires the theme, font, ads, status bar and navigation bar entries, and then
 * installs a text size preview and a variable display preview. Listeners created later read that
 * store, so they depend on setupPreferences having run. onCreate registers the fragment as a
 * shared preference listener and onDestroy removes it. Each change refreshes the font summary, and
 * a language change also schedules the new locale and shows a toast. Premium status decides
 * whether the status bar toggle may change and whether the ads entry shows.
 */
package dalvovo.settings3;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import androidx.fragment.app.FragmentActivity;
import androidx.preference.Preference;
import androidx.preference.PreferenceManager;
import androidx.preference.SeekBarPreference;
import androidx.preference.TwoStatePreference;

import com.soltavik.common.preferences.PlaceholderPreference;
import com.soltavik.common.preferences.SegmentPreference;

import java.util.EnumSet;
import java.util.HashMap;

import scientific.calculator.es991.es115.es300.R;
import scientific.calculator.es991.es115.es300.font.VisitorAlleviatorSplinterNodeRefinerActivity;
import scientific.calculator.es991.es115.es300.theme.OffsetCreatorPolicyRecognizerActivity;
import scientific.calculator.es991.es115.es300.view.display.ExpressionDisplayView;

import dalvovo.styleables.HostActivity;
import dalvovo.calculator.PackageChecker;
import dalvovo.layout.BuildFlag;
import dalvovo.expression5.ExpressionList;
import dalvovo.holder.ValueHolder;
import dalvovo.text3.LocaleManager;
import dalvovo.constant.NumberToken;
import dalvovo.constant.TokenFactory;
import dalvovo.math.OperatorFactory2;
import dalvovo.prefs.PreferenceUtils;
import dalvovo.base.BaseActivity;
import dalvovo.premium.PremiumChecker;
import dalvovo.settings2.AppPreferences;
import dalvovo.listtrim.ThemeHelper;
import dalvovo.util3.UiUtils;
import dalvovo.evaluation.Symbols;

public class SettingsFragment extends BasePreferenceFragment implements SharedPreferences.OnSharedPreferenceChangeListener {
    /**
     * Created in setupPreferences and read by the seek bar listener and onSharedPreferenceChanged,
     * so neither may run before setupPreferences.
     */
    private AppPreferences settingsStore;

    /**
     * The bundle is empty, and this class never reads its arguments.
     */
    public static SettingsFragment newInstance() {
        Bundle args = new Bundle();
        SettingsFragment fragment = new SettingsFragment();
        fragment.setArguments(args);
        return fragment;
    }


    /**
     * Binds a preview row that shows one expression, the default variable plus the
     * TokenFactory.digit3 token, in three displays: with no flags, with the value shown beside the
     * variable name, and with the value shown without the name.
     */
    private void setupVariablePreview() {
        SegmentPreference variablePreference = (SegmentPreference) findPreference(getString(R.string.pref_key_inlined_variable_value));
        if (variablePreference == null) return;
        // The callback runs on every bind, so the container is cleared and the row inflated again
        // each time; without removeAllViews, each rebind would add another row.
        variablePreference.setOnBindViewHolder(holder -> {
            LinearLayout previewView = (LinearLayout) holder.findViewById(R.id.service_statement_tracer_promoter);
            previewView.removeAllViews();
            View item = LayoutInflater.from(previewView.getContext()).inflate(R.layout.texturizer_metadata_advancer_extender_state_factorizer, previewView, false);
            previewView.addView(item);
            ExpressionDisplayView innerDisplayer = (ExpressionDisplayView) item.findViewById(R.id.balancer_prover_language_exchanger);
            // Each of the three displays has gestures and its enabled state turned off, so the
            // previews only show content.
            innerDisplayer.setEnableGestureDetector(false);

            ExpressionList expr = new ExpressionList();
            expr.add(Symbols.defaultValue());
            expr.add(OperatorFactory2.plus());
            expr.add(TokenFactory.digit3());
            // The first display gets no build flags and an empty variable map, unlike the two
            // below, which each get one flag and the value 12.1234 for the default variable.
            EnumSet<BuildFlag> flagSet0 = EnumSet.noneOf(BuildFlag.class);
            HashMap<String, ExpressionList> variableMap0 = new HashMap<>();
            innerDisplayer.displayExpression(expr, flagSet0, variableMap0);
            innerDisplayer.setEnabled(false);


            ExpressionDisplayView innerDisplayer1 = (ExpressionDisplayView) item.findViewById(R.id.consolidator_width_arranger_returner);
            HashMap<String, ExpressionList> variableMap1 = new HashMap<>();
            // The value is keyed by the default symbol's name, the same symbol placed first in
            // expr.
            variableMap1.put(Symbols.defaultValue().getName(), ExpressionList.wrap(new NumberToken("12.1234")));
            innerDisplayer1.displayExpression(expr,
                    EnumSet.of(BuildFlag.DISPLAY_VARIABLE_VALUE_WITH_VARNAME),
                    variableMap1);
            innerDisplayer1.setEnableGestureDetector(false);
            innerDisplayer1.setEnabled(false);

            ExpressionDisplayView innerDisplayer2 = (ExpressionDisplayView) item.findViewById(R.id.media_thread_verifier_vector_math);
            HashMap<String, ExpressionList> variableMap2 = new HashMap<>();
            // A separate map with the same entry; only the build flag differs from the second
            // display, and all three displays receive the same expr object.
            variableMap2.put(Symbols.defaultValue().getName(), ExpressionList.wrap(new NumberToken("12.1234")));
            innerDisplayer2.displayExpression(expr,
                    EnumSet.of(BuildFlag.DISPLAY_VARIABLE_VALUE_NO_VARNAME),
                    variableMap2);
            innerDisplayer2.setEnableGestureDetector(false);
            innerDisplayer2.setEnabled(false);
        });
    }

    /**
     * Links the text size seek bar to a preview display. The placeholder's bind callback stores
     * the display in a holder, and the seek bar listener later reads it to apply the new size. The
     * seek bar works in sp while settingsStore keeps the size in pixels, so the value is converted
     * in both directions.
     */
    private void setupTextSizePreview() {
        final Context context = getContext();
        // Nothing is wired when no context is attached, since both unit conversions need it.
        if (context == null) return;
        // The holder stays empty until the placeholder is bound; a seek bar change before then
        // updates only the stored size.
        final ValueHolder<ExpressionDisplayView> previewHolder = new ValueHolder<>();
        PlaceholderPreference placeholderPreference
                = (PlaceholderPreference) findPreference(getString(R.string.pref_key_calc_display_text_size_preview));
        if (placeholderPreference != null) {
            placeholderPreference.setOnBindViewHolder(holder -> {
                final ExpressionDisplayView displayView = (ExpressionDisplayView)
                        holder.findViewById(R.id.record_carver_manager_permission);
                displayView.setEnableGestureDetector(false);
                displayView.setEnabled(false);
                // Each bind replaces the held view, so the listener targets the most recently
                // bound display.
                previewHolder.set(displayView);
            });
        }

        SeekBarPreference seekBarPreference = (SeekBarPreference) findPreference(getString(R.string.pref_key_display_text_size));
        if (seekBarPreference != null) {
            // The stored pixel size goes through UiUtils.pxToSp and the cast to int drops any
            // fraction; for example, 16.9 becomes 16.
            int spTextSize = (int) UiUtils.pxToSp(context, settingsStore.getFontSize());
            // Default and current value are both set to the stored size, so the bar opens at the
            // saved size rather than the XML default.
            seekBarPreference.setDefaultValue(spTextSize);
            seekBarPreference.setValue(spTextSize);
            seekBarPreference.setOnPreferenceChangeListener((preference, newValue) -> {
                try {
                    // newValue arrives as an Object and is parsed from its string form; if parsing
                    // or storing throws, the stack trace is printed and the change is still
                    // accepted below.
                    int textSize = Integer.parseInt(newValue.toString());
                    // The sp value is converted back to pixels and stored, and the preview then
                    // reads the size from the store, so the preview shows the stored pixel value.
                    settingsStore.setFontSize(UiUtils.spToPx(context, textSize));
                    ExpressionDisplayView displayView = previewHolder.get();
                    if (displayView != null) {
                        displayView.setTextSize(settingsStore.getFontSize());
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                // Always returns true, so the seek bar keeps its new position even when the block
                // above threw.
                return true;
            });
        }
    }

    @Override
    public void setupPreferences() {
        final Context context = getContext();
        settingsStore = new AppPreferences(context);
        // With readAgain false, the XML defaults are written only once and never overwrite values
        // the user has already saved.
        PreferenceManager.setDefaultValues(context, R.xml.deliverer_session_mime_translator_status_evaporator_stacker, false);
        addPreferencesFromResource
                (R.xml.deliverer_session_mime_translator_status_evaporator_stacker);

        PreferenceUtils.bindSummary(findPreference(getString(R.string.key_pref_language)));
        // Runs after inflation, because it looks preferences up by key.
        updatePreferenceStates();
        // The multi-line display entry is hidden for every user.
        hidePreference(getString(R.string.pref_key_multi_lines_display));
        FragmentActivity activity = getActivity();
        if (activity != null) {
            TwoStatePreference showStatusBarPreference = (TwoStatePreference) findPreference(getString(R.string.pref_key_show_status_bar));
            if (showStatusBarPreference != null) {
                // Only premium users can change the value; for others, returning false rejects the
                // change and the stored value stays as it was.
                showStatusBarPreference.setOnPreferenceChangeListener((preference, newValue) -> {
                    return PremiumChecker.isPremiumUser(activity);
                });

                // Premium status is checked once when the screen is built, to decide whether to
                // attach the listener, and again on each click.
                if (PremiumChecker.isFreeUser(activity))
                    showStatusBarPreference.setOnPreferenceClickListener((preference) -> {
                        // Cast assumes the host activity is a HostActivity.
                        HostActivity baseActivity = (HostActivity) activity;
                        if (PremiumChecker.isFreeUser(baseActivity)) {
                            // A free user sees a confirm dialog whose confirm action opens the
                            // upgrade screen; returning true consumes the click, so the toggle
                            // isn't processed.
                            UiUtils.showConfirmDialogRes(baseActivity,
                                    R.string.feature_only_available_in_premium_version, baseActivity::showUpgradeScreen);
                            return true;
                        }
                        // Returning false lets the normal toggle proceed, and the change listener
                        // above still decides whether it sticks.
                        return false;
                    });
            }
            // When UiUtils reports gesture navigation, the navigation bar entry is hidden.
            if (UiUtils.isGestureNavigation(activity)) {
                hidePreference(getString(R.string.pref_key_show_navigation_bar));
            }
        }

        // The previews are set up last: by then settingsStore exists and the screen is inflated,
        // and both previews look up preferences and the text size preview reads the stored font
        // size.
        setupTextSizePreview();
        setupVariablePreview();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // PreferenceFragmentCompat calls onCreatePreferences inside super.onCreate, so
        // settingsStore exists before this fragment starts receiving change callbacks.
        super.onCreate(savedInstanceState);
        if (getContext() != null) {
            // Paired with the unregistration in onDestroy, on the default SharedPreferences.
            PreferenceManager.getDefaultSharedPreferences(getContext()).registerOnSharedPreferenceChangeListener(this);
        }
    }

    @Override
    public void onSharedPreferenceChanged(SharedPreferences sharedPreferences, String key) {
        // A null key, which Android can deliver when preferences are cleared, is ignored.
        if (key != null) {
            final Context context = getContext();
            if (context == null) {
                return;
            }
            // The font summary is refreshed for every non-null key, not only the font key.
            Preference fontPref = findPreference(getString(R.string.key_pref_change_font));
            if (fontPref != null) {
                fontPref.setSummary(settingsStore.getTypefaceName());
            }

            if (key.equals(getString(R.string.key_pref_language))) {
                // Reads the new language from settingsStore, using an empty string when none is
                // set, passes it to LocaleManager and shows a toast saying it becomes available
                // after downloading.
                String newLang = settingsStore.getString(getString(R.string.key_pref_language), "");
                LocaleManager.scheduleLanguage(context, newLang);
                UiUtils.showToastResource(getActivity(),
                        R.string.message_language_will_be_available_after_downloading, 1);
            }
        }
    }

    /**
     * Sets each entry's visibility and click handling. Theme and font open their picker activities
     * when PackageChecker allows it and are hidden otherwise, and the ads entry is shown only to
     * users who aren't premium.
     */
    private void updatePreferenceStates() {
        final Context context = getContext();
        if (context != null) {
            Preference theme = findPreference(getString(R.string.key_pref_change_theme));
            if (theme != null) {
                if (PackageChecker.isSupported(context)) {
                    // Starts the theme picker for a result with request code 1003 on the host
                    // activity, which receives the result; returning false leaves the default
                    // click handling in place.
                    theme.setOnPreferenceClickListener(preference -> {
                        // requireActivity throws if the fragment is detached at click time, and
                        // the cast requires the host to be a HostActivity.
                        HostActivity activity = (HostActivity) requireActivity();
                        Intent intent = new Intent(activity, OffsetCreatorPolicyRecognizerActivity.class);
                        intent.putExtra("device_name", true);
                        activity.startActivityForResult(intent, 1003);
                        return false;
                    });
                    theme.setSummary(ThemeHelper.getSavedThemeName(context));
                } else {
                    theme.setVisible(false);
                }
            }
            Preference fontPref = findPreference(getString(R.string.key_pref_change_font));
            if (fontPref != null) {
                if (PackageChecker.isNotStandalone(context)) {
                    fontPref.setOnPreferenceClickListener(preference -> {
                        HostActivity activity = (HostActivity) requireActivity();
                        Intent intent = new Intent(activity, VisitorAlleviatorSplinterNodeRefinerActivity.class);
                        intent.putExtra("device_name", true);
                        // Request code 1004, distinct from the theme's 1003, lets the host tell a
                        // font result from a theme result.
                        activity.startActivityForResult(intent, 1004);
                        return false;
                    });
                    // Shows the current typeface name; onSharedPreferenceChanged refreshes it
                    // after later changes.
                    fontPref.setSummary(settingsStore.getTypefaceName());
                } else {
                    fontPref.setVisible(false);
                }
            }

            PreferenceUtils.bindSummary(findPreference(getString(R.string.pref_key_screen_orientation)));
            Preference showAds = findPreference(getString(R.string.key_pref_show_ads));
            if (showAds != null) {
                // Visibility is set in both branches, so each call overwrites whatever state an
                // earlier call left.
                if (PremiumChecker.isPremiumUser(context)) {
                    showAds.setVisible(false);
                } else {
                    showAds.setVisible(true);
                }
            }
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (getContext() != null) {
            // Removes the listener registered in onCreate from the same default SharedPreferences.
            PreferenceManager.getDefaultSharedPreferences(getContext()).unregisterOnSharedPreferenceChangeListener(this);
        }
    }
}
