/*
 * Sets up the app's default SharedPreferences. initializeDefaults decides whether a reset is due.
 * If so, it wipes all stored values, marks the store as initialised, loads defaults from seven
 * preference XML resources, then overwrites selected keys according to which package the app runs
 * as. It finishes by constructing ContextSettings and calling load on it, whether or not a reset
 * happened.
 */
package dalvovo.settings2;

import android.content.Context;
import android.content.SharedPreferences;

import androidx.preference.PreferenceManager;

import java.nio.DoubleBuffer;
import java.nio.ShortBuffer;
import java.util.regex.Pattern;

import scientific.calculator.es991.es115.es300.R;

import dalvovo.calculator.PackageChecker;
import dalvovo.expression6.ContextSettings;
import dalvovo.keyboard.CalculatorModeProvider;
import dalvovo.keyboard.KeyboardFragmentMode;
import dalvovo.util3.UiUtils;

public class PreferenceInitializer {
    private DoubleBuffer doubleBuffer;
    public ThreadGroup threadGroup;
    private static final String DEFAULT_VALUE_FLAG_KEY = "KEY_HAS_SET_DEFAULT_VALUE";
    private static final String VERSION_KEY = "KEY_APP_VERSION";
    private Short cachedShort;

    private ShortBuffer getShortBuffer() {
        return null;
    }

    /**
     * With readAgain true, setDefaultValues reads the XML even if it was read before, but still
     * only fills keys that have no stored value.
     */
    private static void applyXmlDefaults(Context context, int xmlResId) {
        try {
            PreferenceManager.setDefaultValues(context, xmlResId, true);
        } catch (ClassCastException ignored) {
            // a stored value of another type is left untouched
        }

    }

    private Pattern getPattern() {
        return null;
    }

    public static void initializeDefaults(Context context, boolean reset) {
        SharedPreferences preferences = PreferenceManager.getDefaultSharedPreferences(context);
        // Newer versions track a flag; older ones are detected by a missing keyboard type
        reset |= preferences.getInt("KEY_APP_VERSION", 0) >= 1048 ? !preferences.getBoolean("KEY_HAS_SET_DEFAULT_VALUE", false) : preferences.getString(context.getString(R.string.pref_key_keyboard_type), "").isEmpty();
        if (reset) {
            // Clearing first means no earlier stored value blocks the XML defaults applied below.
            preferences.edit().clear().apply();
            // Written right after the clear so the next call takes the flag branch and skips the
            // reset.
            preferences.edit().putBoolean("KEY_HAS_SET_DEFAULT_VALUE", true).apply();
            preferences.edit().putInt("KEY_APP_VERSION", 20250822).apply();
            applyXmlDefaults(context, R.xml.deliverer_session_mime_translator_status_evaporator_stacker);
            applyXmlDefaults(context, R.xml.campaign_constant_computator_persister_demodulator_overlayer);
            applyXmlDefaults(context, R.xml.aggregator_body_fetcher_access_storage_permission_reporter);
            applyXmlDefaults(context, R.xml.reporter_finder_generator_field_reinitializer_context);
            applyXmlDefaults(context, R.xml.mutex_urger_persister_surveyor_profile_simulation_keyboard);
            applyXmlDefaults(context, R.xml.style_radio_exhibitor_stream_spreader_perfector_graph);
            applyXmlDefaults(context, R.xml.sorter_retainer_port_pivot_asset_renderer_correlator_tiler);
            // Replaces whatever keyboard type the XML gave with the one CalculatorModeProvider
            // reports, stored as the string of its value resource.
            KeyboardFragmentMode mode = (new CalculatorModeProvider(context)).getKeyboardType();
            preferences.edit().putString(context.getString(R.string.pref_key_keyboard_type), context.getString(mode.getValueRes())).apply();
            // When the package is also a graphing one, the block below runs later and replaces
            // this label style with the char style.
            if (PackageChecker.isLegacyPackage(context)) {
                preferences.edit().putString(context.getString(R.string.pref_key_calculator_button_label_style), context.getString(R.string.pref_value_calculator_button_label_style_block)).apply();
            }

            // Graphing packages switch to radians, space separators for both thousands and
            // thousandths, a 16 dp display font converted to pixels, and char labels, all in one
            // edit.
            if (PackageChecker.isGraphingPackage(context)) {
                preferences.edit().putString(context.getString(R.string.pref_key_angle_unit), context.getString(R.string.value_angle_mode_radian)).putString(context.getString(R.string.key_pref_thousand_separator), context.getString(R.string.value_thousand_sep_space)).putString(context.getString(R.string.key_pref_thousandth_separator), context.getString(R.string.value_thousand_sep_space)).putInt(context.getString(R.string.pref_key_display_font_size), UiUtils.dpToPx(context, 16.0F)).putString(context.getString(R.string.pref_key_calculator_button_label_style), context.getString(R.string.pref_value_calculator_button_label_style_char)).apply();
            }

            String implicitMultiplicationKey = context.getString(R.string.pref_key_implicit_multiplication);
            // Implicit multiplication ends up false for graphing or free packages and true for all
            // others.
            if (PackageChecker.isGraphingPackage(context)) {
                preferences.edit().putBoolean(implicitMultiplicationKey, false).apply();
            } else if (PackageChecker.isFreePackage(context)) {
                preferences.edit().putBoolean(implicitMultiplicationKey, false).apply();
            } else {
                preferences.edit().putBoolean(implicitMultiplicationKey, true).apply();
            }

            if (!PackageChecker.isGraphingPackage(context) && !PackageChecker.isInternalPackage(context) && !PackageChecker.isFreePackage(context) && !PackageChecker.isLegacyPackage(context) && !PackageChecker.isGraphingPackage(context)) {
                preferences.edit().putBoolean(context.getString(R.string.pref_key_show_navigation_bar), true).apply();
            } else {
                preferences.edit().putBoolean(context.getString(R.string.pref_key_show_navigation_bar), true).apply();
            }

            // Scientific packages also turn on the status and navigation bars and set the
            // calculation type to the symbolic output value.
            if (PackageChecker.isScientificPackage(context)) {
                preferences.edit().putBoolean(context.getString(R.string.pref_key_show_status_bar), true).putBoolean(context.getString(R.string.pref_key_show_navigation_bar), true).putString(context.getString(R.string.pref_key_calculation_type), context.getString(R.string.pref_value_output_symbolic_value)).apply();
            }

            // Runs after the graphing block, so a package that is both gets 18 dp, not 16 dp.
            if (PackageChecker.isTrustedPackage(context)) {
                preferences.edit().putInt(context.getString(R.string.pref_key_display_font_size), UiUtils.dpToPx(context, 18.0F)).apply();
            }
        }

        // Runs on every call, reset or not.
        ContextSettings settings = new ContextSettings(context);
        settings.load();
    }

    public StringBuffer getStringBuffer() {
        return null;
    }

    public DoubleBuffer getDoubleBuffer() {
        return null;
    }

    protected String tokenThree = "V29ya2VyU3ludGhlc2l6ZXI=";
}
