/*
 * Reads and writes the calculator's and grapher's settings in the app's default SharedPreferences,
 * turning stored strings, ints and booleans into the enums and values the engine, keyboard,
 * display and graph use. Most keys come from string resources and each getter falls back to a
 * default when a key is absent or unreadable. Many setters store numbers as strings while the
 * matching getters ask for ints or floats, so the typed getters catch the type mismatch and parse
 * the string instead. A process-wide instance is set by init and read by getInstance; load records
 * the first launch and passes limits to the evaluator.
 */
package dalvovo.settings2;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.graphics.Typeface;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.preference.PreferenceManager;

import scientific.calculator.es991.es115.es300.R;

import dalvovo.premium.PremiumChecker;
import dalvovo.config.SettingsAccessor;
import dalvovo.calculator.PackageChecker;
import dalvovo.charts.GraphBounds;
import dalvovo.codec.Xor;
import dalvovo.context.AngleUnit;
import dalvovo.context.OutputFormat;
import dalvovo.context.PercentType;
import dalvovo.decimal.DisplayStyle;
import dalvovo.decimal.ExponentStyle;
import dalvovo.plot6.FunctionType;
import dalvovo.plot6.Operator;
import dalvovo.filetype.CursorStyle;
import dalvovo.theme.DarkGraphTheme;
import dalvovo.theme.GraphEnvironment;
import dalvovo.theme.LightGraphTheme;
import dalvovo.preferences.FractionKeyPosition;
import dalvovo.layout.BuildFlag;
import dalvovo.listtrim.ThemeHelper;
import dalvovo.numeric.NumberEvaluator;
import dalvovo.numeric.Radix;
import dalvovo.plot.ConnectionMode;
import dalvovo.statistics3.StatisticsType;
import dalvovo.table3.PromptMode;
import dalvovo.table5.ModelKind;
import dalvovo.util3.AppLog;
import dalvovo.util3.UiUtils;
import app.fonts.FontCache;

/**
 * Backs several settings interfaces with one SharedPreferences file; one instance can serve every
 * caller that needs calculator, graph or display settings, and create builds extra instances over
 * the same file.
 */
public class AppPreferences implements CalculatorSettings, SettingsAccessor, ViewConfig, dalvovo.display.Precision {
    /**
     * Bounds in dp for the display font; getFontSize converts both to pixels and clamps the stored
     * size between them.
     */
    public static final int MIN_FONT_SIZE = 12;
    public static final int MAX_FONT_SIZE = 40;
    public static final float MIN_SCALE_FACTOR = 0.3f;
    /**
     * Upper bound for getKeyboardFontScale; MIN_SCALE_FACTOR is not applied anywhere in this
     * class.
     */
    public static final float MAX_FONT_SCALE = 3.0f;

    // Font settings
    private static final float DEFAULT_FONT_SCALE = 1.0f;
    /**
     * Both the preference key for the font name and the key string Xor uses to encode and decode
     * the stored value, so changing it makes any saved font name unreadable and getTypefaceName
     * falls back to the default.
     */
    private static final String FONT_NAME_KEY = "fasdasdasdasdasdajsdhada";

    // Graph bounds key prefix
    private static final String GRAPH_KEY_PREFIX = "graph_";
    /**
     * Holds the first-launch timestamp in epoch milliseconds, as written by saveFirstLaunchTime.
     */
    private static final String FIRST_LAUNCH_TIME_KEY = "key_first_launch_time";

    public static final int DEFAULT_VERSION = 1;
    /**
     * Default digits for FIX, SCI and ENG modes, and the upper clamp setPrecision applies to every
     * stored precision.
     */
    public static final int DEFAULT_PRECISION = 10;
    private static final String LOG_TAG = "RequestBracketRequest";
    /**
     * Stores the ModelKind id written by setGraphMode and matched case-insensitively by
     * getGraphMode.
     */
    private static final String TABLE_TYPE_KEY = "CwTableType";
    /**
     * Stays null until init runs, so getInstance returns null before that.
     */
    private static AppPreferences instance;
    private final Context context;
    private final SharedPreferences prefs;
    /**
     * One editor shared by every setter that uses it; changes put through it are committed by the
     * apply call that follows each put.
     */
    private final SharedPreferences.Editor editor;

    /**
     * Constructor
     *
     * @param context Application context
     */
    public AppPreferences(Context context) {
        this.context = context;
        // The default preferences file is the same one getPreferences(Context) returns, so code
        // without an instance reads the same values.
        this.prefs = PreferenceManager.getDefaultSharedPreferences(context);
        this.editor = this.prefs.edit();
    }

    /**
     * Get singleton instance
     */
    public static AppPreferences getInstance() {
        return instance;
    }

    private String getResString(int id) {
        return context.getString(id);
    }

    /**
     * Parses a separator string to character value
     *
     * @param separator String representation of separator
     * @return Character value or null if none
     */
    private Character parseThousandSeparator(String separator) {
        // Maps a stored separator choice to the character to print; the none choice and any
        // unknown value both give null, meaning no grouping character.
        if (separator.equals(getResString(R.string.value_thousand_sep_none))) return null;

        if (separator.equals(getResString(R.string.value_thousand_sep_point)) || separator.equals(getResString(R.string.value_thousand_sep_comma))) {

            // Point and comma are treated alike: the result is whichever of '.' and ',' the
            // decimal separator is not, so groups never use the decimal mark. With a dot decimal
            // this gives ',', with a comma decimal it gives '.'.
            return isDecimalSeparatorDot() ? ',' : '.';
        }

        if (separator.equals(getResString(R.string.value_thousand_sep_space))) {
            return ' ';
        }
        if (separator.equals(getResString(R.string.value_thousand_sep_apostrophe))) {
            return '\'';
        }
        return null;
    }

    /**
     * Initialize singleton instance
     *
     * @param context Application context
     */
    public static void init(Context context) {
        // Keeps the application context rather than the caller's, so the stored instance does not
        // hold an activity.
        instance = new AppPreferences(context.getApplicationContext());

    }

    private boolean shouldHideNavigationBar() {
        // Reads the show-navigation-bar flag, on unless stored; isNavigationBarHidden returns its
        // negation.
        return getBoolean(getResString(R.string.pref_key_show_navigation_bar), true);
    }

    /**
     * Create a new instance
     *
     * @param context Context
     */
    public static AppPreferences create(Context context) {
        return new AppPreferences(context);
    }

    private float getDefaultTextSize() {

        // Graphing builds use a fixed 16 dp size; all others use the dimension resource;
        // getFontSize uses this only when no size is stored.
        if (PackageChecker.isGraphingPackage(context)) {
            return UiUtils.dpToPx(context, 16);
        }

        return context.getResources().getDimensionPixelSize(R.dimen.default_display_text_size);
    }

    @Override
    public boolean isHistoryEnabled() {
        // Reads the flag under key_pref_stat_frequency, on unless stored; setFullScreen writes the
        // same key.
        return getBoolean(getResString(R.string.key_pref_stat_frequency), true);
    }

    @Override
    public boolean isInstantResult() {
        return getBoolean(getResString(R.string.pref_key_instant_result), true);
    }

    public long getFirstLaunchTime() {
        try {
            // Returns the current time when nothing is stored, so before saveFirstLaunchTime runs
            // every call returns a different value.
            return prefs.getLong(FIRST_LAUNCH_TIME_KEY,
                    System.currentTimeMillis());
        } catch (Exception e) {
            return System.currentTimeMillis();
        }

    }

    @Override
    public int getGraphPointCount() {
        // Same preference as getMaxTableEntries; 200 unless stored. A value stored as a string is
        // parsed by getInt.
        return getInt(getResString(R.string.pref_key_table_max_entries), 200);
    }

    /** The most rows a function table lists (same preference; table/SelectionPresenter). */
    public int getMaxTableEntries() {
        return getGraphPointCount();
    }

    public float getFloatPref(@NonNull String key, float def) {
        // Without contains, getFloat would return the default anyway; the check spares the catch
        // path for absent keys.
        if (prefs.contains(key)) {
            try {
                return prefs.getFloat(key, def);
            } catch (Exception e) {
                try {
                    // Reached when the key holds a non-float, such as a string written by
                    // setStringValue; the string is parsed, and a failed parse gives def.
                    return Float.parseFloat(prefs.getString(key, String.valueOf(def)));
                } catch (Exception ignore) {
                    return def;
                }
            }
        }
        return def;
    }

    @Override
    public double getSlope() {
        // Reads the value setPrecisionStep writes; 0.02 unless stored.
        return getDoublePref(getResString(R.string.pref_key_graph_polar_step2), 0.02);
    }

    @Override
    public boolean isIgnoreInfixOperatorsAtEnd() {
        return getBoolean(getResString(R.string.pref_key_ignore_infix_operators_at_the_end), true);
    }

    @Override
    public int adjustFunctionDigits(FunctionType type, int i) {
        // The key is the enum name followed by the index, for example FUNCTION3, the same key
        // setFunctionLevel writes.
        String key = type.name() + i;
        int[] val = getRenderer().getColors();
        // The default cycles through the renderer's colour list: with 8 colours, index 10 gets
        // colour 2. The current theme therefore decides the default for any unset index.
        return getInt(key, val[i % val.length]);
    }

    @Override
    public void setSymbolicResult(boolean newValue) {
        // Symbolic and numeric output share one key; isSymbolicResult treats an absent key as
        // symbolic.
        String gridPrefKey = getResString(R.string.pref_key_calculation_type);
        if (newValue) {
            editor.putString(gridPrefKey, getResString(R.string.pref_value_output_symbolic_value))
                    .apply();
        } else {
            editor.putString(gridPrefKey, getResString(R.string.pref_value_output_numeric_value))
                    .apply();
        }
    }

    /**
     * Get keyboard font scale factor
     */
    public float getKeyboardFontScale() {
        // Only the upper bound is applied: a stored 4.0 gives 3.0, while a stored 0.1 is returned
        // as is.
        return Math.min(MAX_FONT_SCALE, getFloatPref(getResString(R.string.pref_key_keyboard_font_size_scaling), DEFAULT_FONT_SCALE));
    }


    /**
     * Get complex number mode
     */
    @Override
    public OutputFormat getComplexMode() {
        // An absent key means complex (rectangular) output.
        String cplx = getString(getResString(R.string.key_def_output_complex),
                getResString(R.string.value_complex_output_complex));

        // Only the polar value selects polar form; any other stored string, including unknown
        // ones, gives COMPLEX.
        if (getResString(R.string.value_complex_output_polar).equals(cplx)) {
            return OutputFormat.POLAR_COORDINATES;
        }
        return OutputFormat.COMPLEX;
    }

    @NonNull
    /** The preferences AppPreferences reads, without an AppPreferences (text3/LocaleManager). */
    public static SharedPreferences getPreferences(Context context) {
        return PreferenceManager.getDefaultSharedPreferences(context);
    }

    public SharedPreferences getPreferences() {
        return prefs;
    }

    @Override
    public ConnectionMode getGraphPointStyle() {
        final String def = getResString(R.string.pref_value_graph_point_style_connected);
        String value = getString(getResString(R.string.pref_key_graph_point_style), def);
        // The connected value and any unrecognised string both give CONNECTED, so only the dot
        // value changes the style.
        if (def.equals(value)) {
            return ConnectionMode.CONNECTED;
        }
        if (getResString(R.string.pref_value_graph_point_style_dot).equals(value)) {
            return ConnectionMode.DOT;
        }
        return ConnectionMode.CONNECTED;
    }


    /**
     * Check if symbol bar should be shown
     */
    @Override
    public boolean isSymbolBarShown() {
        return getBoolean(getResString(R.string.pref_key_show_symbol_bar), true);

    }

    /**
     * Get path of keyboard sound
     */
    @Nullable
    public String getSoundPath() {
        // Non-premium users always get the bundled click sound; a different stored path is kept
        // but ignored until premium is active.
        String soundPath = getString(getResString(R.string.key_sound_path), "sounds/multimedia_button_click_030.mp3");

        if (!soundPath.equalsIgnoreCase("sounds/multimedia_button_click_030.mp3") && !PremiumChecker.isPremium(context)) {
            return "sounds/multimedia_button_click_030.mp3";
        }

        return soundPath;
    }

    @Override
    public boolean isCartesian() {
        // Reads the show-label flag, on unless stored.
        return getBoolean(getResString(R.string.pref_key_graph_show_label), true);
    }

    @Override
    public void setGraphMinX(double value) {
        // Stored as a string; getStep reads this key back through getDoublePref, which parses it.
        setStringValue(getResString(R.string.pref_key_graph_end_polar2), String.valueOf(value));
    }


    public String getStringPrefByResId(int key, String def) {
        try {
            // The key is a resource id resolved here; a value of another type throws and yields
            // def.
            return prefs.getString(context.getString(key), def);
        } catch (Exception e) {
            return def;
        }
    }

    @Override
    public void setDecimalFormatType(DisplayStyle displayStyle) {
        // Stores the enum ordinal, which getDecimalFormatType uses as an index into values(), so
        // reordering DisplayStyle changes what saved values mean.
        editor.putInt(getResString(R.string.key_pref_decimal_format_type), displayStyle.ordinal()).apply();
    }

    @Override
    public void setAngleUnit(AngleUnit angleMode) {

        // Writes the resource string for each unit, the values getAngleUnit compares against;
        // GRADIAN is also what getAngleUnit returns for unrecognised text.
        switch (angleMode) {
            case DEGREE:
                setStringPref(
                        getResString(R.string.pref_key_angle_unit),
                        getResString(R.string.value_angle_mode_degree)
                );
                break;
            case RADIAN:
                setStringPref(
                        getResString(R.string.pref_key_angle_unit),
                        getResString(R.string.value_angle_mode_radian)
                );
                break;
            case GRADIAN:
                setStringPref(
                        getResString(R.string.pref_key_angle_unit),
                        getResString(R.string.value_angle_mode_gradian)
                );
                break;
        }
    }

    @Override
    public boolean isVisible() {
        // Reads the show-grid flag, on unless stored.
        return getBoolean(getResString(R.string.pref_key_graph_show_grid), true);
    }

    @Override
    public void setLabelScale(double ti) {
        // Stored as a string and read back by getScale via getDoublePref.
        setStringValue(getResString(R.string.pref_key_graph_param_step2), String.valueOf(ti));
    }

    @Override
    public int getDigitGrouping(Radix mode) {
        // Each base-N radix has its own grouping width, 4 unless stored; stored strings from
        // setDigitGrouping are parsed by getInt.
        switch (mode) {
            case BINARY:
                return getInt(getResString(R.string.pref_key_binary_digit_grouping), 4);
            case OCTAL:
                return getInt(getResString(R.string.pref_key_octal_digit_grouping), 4);
            case HEXADECIMAL:
                return getInt(getResString(R.string.pref_key_hex_digit_grouping), 4);
            default:
                // Decimal and any other radix use fixed groups of 3 with no preference behind
                // them; setDigitGrouping stores nothing for them.
                return 3;
        }
    }

    @Override
    public void setDecimalSeparator(String s) {
        // Stores a string under the key isDecimalSeparatorDot reads as an int; getInt parses it,
        // so "1" means comma, and non-numeric text falls back to 0, the dot.
        setStringPref(getResString(R.string.pref_key_decimal_separator), s);
    }


    /**
     * Check if navigation bar should be hidden
     *
     * @return true if navigation bar should be hidden
     */
    public boolean isNavigationBarHidden() {
        return !shouldHideNavigationBar();
    }

    @Override
    public void setLastEditedDocument(String s) {
        // getLastEditedDocument reads this back, with an empty string when unset.
        setStringValue(getResString(R.string.pref_key_last_edited_document), s);
    }

    @Override
    public void setLastFunction(FunctionType ft) {
        String key = getResString(R.string.pref_key_ti84_graph_mode);
        // Each graph mode is stored as its resource string; getFunctionType matches these
        // case-insensitively.
        switch (ft) {
            case FUNCTION:
                setStringValue(key, getResString(R.string.pref_value_graph_mode_func));
                break;
            case POLAR:
                setStringValue(key, getResString(R.string.pref_value_graph_mode_polar));
                break;
            case PARAMETRIC:
                setStringValue(key, getResString(R.string.pref_value_graph_mode_param));
                break;
            case SEQUENCE:
                setStringValue(key, getResString(R.string.pref_value_graph_mode_seq));
                break;
        }
    }

    @Override
    public boolean isLinearMode() {
        // Reads the use-g(x) table flag, on unless stored.
        return getBoolean(getResString(R.string.pref_key_table_use_gx), true);
    }

    @Override
    public void setThousandSeparator(String s) {
        setStringPref(getResString(R.string.key_pref_thousand_separator), s);
    }


    /**
     * Check if status bar should be shown
     *
     * @return true if status bar should be shown
     */
    public boolean shouldShowStatusBar() {
        // Without premium the status bar is always shown and the stored choice is ignored.
        if (!PremiumChecker.isPremium(context)) {
            return true;
        }
        // With premium the stored flag decides, off unless stored.
        return getBoolean(getResString(R.string.pref_key_show_status_bar), false);
    }

    /**
     * Get scientific notation format
     */
    @Override
    public ExponentStyle getScientificNotationType() {
        // An absent key gives the ten-power resource string, which only maps to E_CHARACTER if it
        // equals that style's marker.
        final String def = getResString(R.string.pref_value_scientific_notation_type_ten_pow);
        String value = getString(getResString(R.string.pref_key_scientific_notation_type), def);
        ExponentStyle defFormat = ExponentStyle.E_CHARACTER;
        // The stored text is compared with E_CHARACTER's marker ignoring case; any mismatch,
        // including unknown text, gives TEN_POWER.
        if (defFormat.getMarker().equalsIgnoreCase(value)) {
            return defFormat;
        }
        return ExponentStyle.TEN_POWER;
    }

    @Override
    public void putBoolean2(String key, boolean val) {
        // Uses a fresh editor rather than the shared field; the value is written asynchronously by
        // apply.
        prefs.edit().putBoolean(key, val).apply();
    }

    @Override
    public void setScaleFactor(double v) {
        // Stored as a string and read back by getMinimum through getDoublePref.
        setStringValue(getResString(R.string.pref_key_graph_start_param2), String.valueOf(v));
    }

    @Override
    public void setScientificNotationType(ExponentStyle scientificNotationType) {
        String pref = getResString(R.string.pref_key_scientific_notation_type);
        // Writes the resource value for each style; getScientificNotationType later compares the
        // stored text with the style's marker.
        switch (scientificNotationType) {
            case E_CHARACTER:
                setStringPref(pref, getResString(R.string.pref_value_scientific_notation_type_e_char));
                break;
            case TEN_POWER:
                setStringPref(pref, getResString(R.string.pref_value_scientific_notation_type_ten_pow));
                break;

        }
    }

    public void setFloatPref(@NonNull String s, float v) {
        prefs.edit().putFloat(s, v).apply();
    }

    @Override
    public boolean isAutoScale() {
        // Reads the flag under key_play_sound, off unless stored.
        return getBoolean(getResString(R.string.key_play_sound), false);
    }

    @Override
    public void putInt2(String key, int val) {
        prefs.edit().putInt(key, val).apply();
    }

    public void setStringPref(String key, String newValue) {
        prefs.edit()
                .putString(key, newValue)
                .apply();
    }

    @Override
    public boolean isExtended() {
        // True only while instant results are on and the integral option is also set; turning
        // instant results off disables it without changing its stored value.
        return isInstantResult() && getBoolean(getResString(R.string.pref_key_instant_result_integral), false);
    }

    @Override
    public int getPrecision(@NonNull DisplayStyle decimalBase) {
        try {
            // Each mode reads its own key, with ENG and ENG_SI sharing one; stored strings from
            // setPrecision are parsed by getInt.
            switch (decimalBase) {
                case FIXED:
                    return getInt(getResString(R.string.key_precision_fix_mode), DEFAULT_PRECISION);
                case SCI:
                    return getInt(getResString(R.string.key_precision_science_mode), DEFAULT_PRECISION);

                case ENG:
                case ENG_SI:
                    return getInt(getResString(R.string.key_precision_eng_mode), DEFAULT_PRECISION);

                case NORMAL:
                    // NORMAL always uses 30 digits and has no preference; setPrecision stores
                    // nothing for it.
                    return 30;
            }
        } catch (Exception ignore) {
        }
        // Reached when getInt or the resource lookup throws, or when the style matches no case
        // above.
        return DEFAULT_PRECISION;
    }

    public void setStringValue(@NonNull String key, @NonNull String value) {
        // Fresh editor per call; used for every numeric setting stored as text, which the typed
        // getters parse back.
        prefs.edit().putString(key, value).apply();
    }

    @Override
    public boolean isKeepScreenOn() {
        return getBoolean(getResString(R.string.key_screen_on), true);
    }

    @Override
    public String getLastEditedDocument() {
        return getString(getResString(R.string.pref_key_last_edited_document), "");
    }

    /**
     * Store the first launch time
     */
    public void saveFirstLaunchTime() {
        // Writes back what getFirstLaunchTime returns: the stored time if present, otherwise now.
        // The first call records the launch and later calls rewrite the same value.
        editor.putLong(FIRST_LAUNCH_TIME_KEY, getFirstLaunchTime()).apply();
    }

    /**
     * Puts the stored settings into effect at start: records the first launch and hands the
     * calculation time limit and base-N digits to the engine.
     */
    public void load() {
        // Must run before the engine evaluates anything that depends on the timeout or base-N
        // digits, since configureLimits receives this object.
        saveFirstLaunchTime();
        dalvovo.evaluator.MathEvaluator.configureLimits(this);
    }

    /**
     * Whether the unfinished input and the history are left as they are at start rather than
     * restored; off unless stored.
     */
    public boolean isRestoreDisabled() {
        // Same key isRestoreSkipped reads.
        return getBoolean(getResString(R.string.pref_key_skip_restore), false);
    }

    /**
     * Whether the clear key shows AC (clear everything, its SHIFT action) as its second label; on
     * unless stored.
     */
    public boolean isClearAllEnabled() {
        // Read under pref_key_clear_all.
        return getBoolean(getResString(R.string.pref_key_clear_all), true);
    }

    /** The same setting as isRestoreDisabled, under the name the expression screen uses. */
    public boolean isRestoreSkipped() {
        return isRestoreDisabled();
    }

    /** The instant-result setting that setInstantResult stores. */
    @Override
    public boolean isCompactMode() {
        return isInstantResult();
    }

    @Override
    public void setInstantResult(boolean instantResult) {
        // Same key isInstantResult and isCompactMode read.
        putBoolean2(getResString(R.string.pref_key_instant_result), instantResult);
    }


    /**
     * Get fix mode precision
     */
    @Override
    public int getFixPrecision() {
        try {
            // getInt already catches read failures; this catch covers the resource lookup.
            return getInt(getResString(R.string.key_precision_fix_mode), DEFAULT_PRECISION);
        } catch (Exception e) {
            return DEFAULT_PRECISION;
        }
    }

     @Override
    public void setBitWidth(NumberEvaluator.BitWidth bitSize) {
         // Stores the width as its bit count in text; getBitWidth parses the same strings.
         switch (bitSize) {
             case BIT_8:
                 setStringPref(getResString(R.string.pref_key_bit_size), "8");
                 break;
             case BIT_16:
                 setStringPref(getResString(R.string.pref_key_bit_size), "16");
                 break;
             case BIT_32:
                 setStringPref(getResString(R.string.pref_key_bit_size), "32");
                 break;
             case BIT_64:
                 setStringPref(getResString(R.string.pref_key_bit_size), "64");
                 break;

         }
    }

    @Override
    public void setThousandthSeparator(String s) {
        // Kept under its own key, separate from setThousandSeparator; getThousandthSeparator reads
        // it.
        setStringPref(getResString(R.string.key_pref_thousandth_separator), s);
    }


    /**
     * Get integer preference
     */
    @Override
    public int getInt(@NonNull String key, int def) {
        try {
            // Values stored as strings make getInt throw, so the string is parsed: "16" gives 16.
            return prefs.getInt(key, def);
        } catch (Exception e) {
            try {
                return Integer.parseInt(prefs.getString(key, String.valueOf(def)));
            } catch (Exception ignore) {
            }
            // Reached when the parse fails, for example on "abc", or when the stored value is
            // neither an int nor a string.
            return def;
        }
    }

    @Override
    public int getCalculationTimeoutSeconds() {
        // Seconds before a calculation is stopped; 60 unless stored, passed to the engine by load.
        return getInt(getResString(R.string.pref_key_calculation_timeout_seconds), 60);
    }

    @Override
    public boolean isRoundingEnabled() {
        // Reads the auto-close-bracket key, off unless stored.
        return getBoolean(getResString(R.string.key_pref_auto_add_close_bracket), false);
    }

    @Override
    public boolean isShowAxes() {
        // Reads key_pref_history_sort, on unless stored; setAutoUpdate writes the same key.
        return getBoolean(getResString(R.string.key_pref_history_sort), true);
    }

    @Override
    public void setCompareResult(int i, Operator comboOption) {
        // Key is FUNCTION_operator_ plus the index, always under FUNCTION whatever graph mode is
        // active; getComparison matches the ASCII symbol back to an Operator.
        setStringPref(
                FunctionType.FUNCTION.name() + "_operator_" + i,
                comboOption.getAsciiSymbol()
        );
    }

    @Override
    public void setLocaleTag(String defaultLangValue) {
        // Stores the value encoded by Xor with FONT_NAME_KEY as key, in the slot getTypefaceName
        // decodes as the font name.
        editor.putString(FONT_NAME_KEY,
                Xor.encodeWithKey(defaultLangValue, FONT_NAME_KEY)).apply();

    }

    @Override
    public void setPrecision(@NonNull DisplayStyle decimalBase, int digits) {
        // Clamps to 1..DEFAULT_PRECISION before storing: 15 becomes 10 and 0 becomes 1.
        digits = Math.max(1, Math.min(digits, DEFAULT_PRECISION));

        // NORMAL has no case, so setting its precision stores nothing.
        switch (decimalBase) {
            case FIXED:
                setStringValue(getResString(R.string.key_precision_fix_mode), String.valueOf(digits));
                break;
            case ENG_SI:
            case ENG:
                setStringValue(getResString(R.string.key_precision_eng_mode), String.valueOf(digits));
                break;
            case SCI:
                setStringValue(getResString(R.string.key_precision_science_mode), String.valueOf(digits));
                break;
        }
    }

    /**
     * Save table type preference
     */
    @Override
    public void setGraphMode(ModelKind tableType) {
        // Stores the kind's id; getGraphMode matches it back case-insensitively.
        setStringValue(TABLE_TYPE_KEY, tableType.getId());
    }

    @Override
    public void setPrecisionStep(double v) {
        // Same key getSlope reads.
        setStringValue(getResString(R.string.pref_key_graph_polar_step2), String.valueOf(v));
    }

    @Override
    public PercentType getPercentType() {
        String pref = getResString(R.string.pref_key_percent_calculate_type);
        String perc_mult = getResString(R.string.percent_calculate_type_multiply_term_value);
        // An absent key equals the multiply-term value, so only the divide-by-100 string changes
        // the result.
        if (getString(pref, perc_mult).equals(perc_mult)) {
            return PercentType.PERCENT_TYPE_MULTIPLY_TERM;
        }
        return PercentType.PERCENT_TYPE_DIVIDE_100;
    }

    @Override
    public DisplayStyle getDecimalFormatType() {
        int val = getInt(getResString(R.string.key_pref_decimal_format_type), DisplayStyle.NORMAL.ordinal());
        // The stored int indexes values() directly, so it has to be an ordinal written by
        // setDecimalFormatType.
        return DisplayStyle.values()[val];
    }

    @Override
    public void setComplexMode(OutputFormat complexMode) {
        String pref = getResString(R.string.key_def_output_complex);
        // Only polar is stored as polar; every other format is stored as complex.
        if (complexMode == OutputFormat.POLAR_COORDINATES) {
            setStringValue(pref, getResString(R.string.value_complex_output_polar));
            return;
        }
        setStringValue(pref, getResString(R.string.value_complex_output_complex));
    }

    @Override
    public void setGraphPointStyle(ConnectionMode style) {
       String pointStyleKey = getResString(R.string.pref_key_graph_point_style);
        // Only CONNECTED and DOT write anything; any other style leaves the stored value
        // unchanged.
        if (style == ConnectionMode.CONNECTED) {
            setStringPref(pointStyleKey, getResString(R.string.pref_value_graph_point_style_connected));
            return;
        }
        if (style == ConnectionMode.DOT) {
            setStringPref(pointStyleKey, getResString(R.string.pref_value_graph_point_style_dot));
        }

    }

    @Override
    public void setDigitGrouping(Radix mode, int newDigitGrouping) {
        // Only binary, octal and hex are stored; decimal grouping stays the fixed 3 of
        // getDigitGrouping.
        switch (mode) {
            case BINARY:
                setStringPref(getResString(R.string.pref_key_binary_digit_grouping), String.valueOf(newDigitGrouping));
                break;
            case OCTAL:
                setStringPref(getResString(R.string.pref_key_octal_digit_grouping), String.valueOf(newDigitGrouping));
                break;
            case HEXADECIMAL:
                setStringPref(getResString(R.string.pref_key_hex_digit_grouping), String.valueOf(newDigitGrouping));
                break;
        }
    }

    @Override
    public void setAutoUpdate(boolean b) {
        // Writes key_pref_history_sort, the same key isShowAxes reads.
        putBoolean2(getResString(R.string.key_pref_history_sort), b);
    }

    @Override
    public String getDivisionSymbol() {
        String def;

        def = getResString(R.string.keyboard_operator_divide);

        String value = getString(getResString(R.string.pref_key_division_sign), def);
        // An empty stored symbol falls back to the resource operator, so clearing the setting
        // restores the default.
        return value.isEmpty() ? def : value;
    }

    @Override
    public int getBaseNDigitsAfterPoint() {
        // 16 digits unless stored; load passes this to the evaluator.
        return getInt(getResString(R.string.pref_key_basen_number_of_digits_after_floating_point), 16);
    }

    @Override
    public boolean isImplicitMultiplication() {
        return getBoolean(getResString(R.string.pref_key_implicit_multiplication), false);
    }

    /**
     * Get custom font
     */
    @Override
    @Nullable
    public Typeface getTypeface() {
        // The name comes from getTypefaceName, which already applies the premium and default
        // rules; FontCache resolves the typeface itself.
        String fontName = getTypefaceName();

        return FontCache.getTypeface(context, fontName);
    }


    @Override
    public void setImplicitMultiplication(boolean preview) {
        putBoolean2(getResString(R.string.pref_key_implicit_multiplication), preview);
    }

    /**
     * Check if symbolic calculation is selected
     */
    @Override
    public boolean isSymbolicResult() {
        final String def = getResString(R.string.pref_value_output_symbolic_value);
        // An absent key equals the symbolic value, so symbolic output is on until numeric is
        // stored.
        return getString(getResString(R.string.pref_key_calculation_type), def).equals(def);
    }

    @Override
    public boolean isEnabled() {
        String coordPrefValue = getResString(R.string.graph_cartesian_coordinate_value);
        // True when the coordinate setting holds the Cartesian value, which is also the default.
        return getString(getResString(R.string.pref_key_graph_coordinate), coordPrefValue).equals(coordPrefValue);
    }

    @Override
    public void setColorScheme(StatisticsType statisticsType) {
        // Stored by name; getColorScheme finds the StatisticsType whose name matches.
        setStringValue(getResString(R.string.pref_key_stat_type), statisticsType.getName());
    }

    @Override
    public boolean isAnimated() {
        // Reads the auto-remove-unnecessary-operator key, on unless stored.
        return getBoolean(getResString(R.string.key_pref_auto_remove_unnecessary_op), true);
    }

    /**
     * Get multiplication symbol
     *
     * @return Multiplication symbol, or the default one if none is set
     */
    @Override
    @Nullable
    public String getMultiplicationSymbol() {
        String defaultMult;

        // Extended builds default to "*" and others to "×"; an empty stored symbol also gives this
        // default.
        if (PackageChecker.isExtendedPackage(context)) {
            defaultMult = "*";
        } else {
            defaultMult = "×";
        }
        String multSign = getStringPrefByResId(
                R.string.pref_key_multiplication_operator_symbol,
                defaultMult);
        return multSign.isEmpty() ? defaultMult : multSign;
    }

    @Override
    public boolean isVibrate() {
        // Reads key_page_scroll, off unless stored.
        return getBoolean(getResString(R.string.key_page_scroll), false);
    }

    @Override
    public boolean isSmoothScroll() {
        // Reads the calculate-exp-exactly key, off unless stored.
        return getBoolean(getResString(R.string.pref_key_calculate_exp_exactly), false);
    }

    @Override
    public GraphBounds getBounds() {
        // setBounds stores strings, so each getFloat throws and the string is parsed: a stored
        // "-10.0" gives -10.0. Absent keys give the default window of -10..10 on both axes.
        return new GraphBounds(
                getDoublePref(GRAPH_KEY_PREFIX + "minX", -10),
                getDoublePref(GRAPH_KEY_PREFIX + "maxX", 10),
                getDoublePref(GRAPH_KEY_PREFIX + "minY", -10),
                getDoublePref(GRAPH_KEY_PREFIX + "maxY", 10)
        );
    }

    @Override
    public int getEngPrecision() {
        try {
            // getInt handles read errors; this catch covers the resource lookup.
            return getInt(getResString(R.string.key_precision_eng_mode), DEFAULT_PRECISION);
        } catch (Exception e) {
            return DEFAULT_PRECISION;
        }
    }

    @Override
    public Radix getBase() {
        String baseString = getString(
                getResString(R.string.pref_key_base),
                "10"
        );

        // Stored as the base written in decimal, as setBase writes it; any other text falls back
        // to decimal.
        switch (baseString) {
            case "10":
                return Radix.DECIMAL;
            case "2":
                return Radix.BINARY;
            case "8":
                return Radix.OCTAL;
            case "16":
                return Radix.HEXADECIMAL;
        }
        return Radix.DECIMAL;
    }

    @Override
    public double getMinimum() {
        // Same key setScaleFactor writes; -10 unless stored.
        return getDoublePref(getResString(R.string.pref_key_graph_start_param2), -10.0);
    }

    @Override
    public boolean isKeyClickEnabled() {
        // Constant, with no preference behind it.
        return true;
    }

    @Override
    public void setFullScreen(boolean fullScreen) {
        // Writes key_pref_stat_frequency, the key isHistoryEnabled reads.
        putBoolean2(getResString(R.string.key_pref_stat_frequency), fullScreen);
    }

    @Override
    public boolean getBoolean(@NonNull String key, boolean def) {
        try {
            return prefs.getBoolean(key, def);
        } catch (Exception e) {
            // A non-boolean stored value lands here; the string forms "true" and "false" are still
            // accepted.
            AppLog.warn(LOG_TAG, e.getMessage());
            try {
                final String str = getString(key, "");
                if ("true".equals(str)) {
                    return true;
                }
                if ("false".equals(str)) {
                    return false;
                }
            } catch (Exception error) {
                AppLog.warnError(LOG_TAG, error);
            }
        }
        // Reached for absent keys only through prefs.getBoolean above; otherwise for strings other
        // than "true" and "false", such as "1", which give def.
        return def;
    }

    @Override
    public long getLong(@NonNull String key, long def) {
        try {
            return prefs.getLong(key, def);
        } catch (Exception e) {
            try {
                // Same string fallback as getInt: "1000" stored as text gives 1000.
                return Long.parseLong(prefs.getString(key, String.valueOf(def)));
            } catch (Exception ignore) {
            }
            return def;
        }
    }

    @Override
    public String getString(@NonNull String key, String def) {
        try {
            // A value of another type throws and yields def; a stored empty string is returned as
            // is.
            return prefs.getString(key, def);
        } catch (Exception e) {
            return def;
        }
    }

    @Override
    public int getFontIndex() {
        // Reads key_vibrate_strength, 20 unless stored.
        return getInt(getResString(R.string.key_vibrate_strength), 20);
    }

    @Override
    public boolean isDarkTheme() {
        // Reads key_keyboard_scroll, off unless stored.
        return getBoolean(getResString(R.string.key_keyboard_scroll), false);
    }


    @Override
    public double getMaximum() {
        // Same key setGraphMaxY writes; 0 unless stored.
        return getDoublePref(getResString(R.string.pref_key_graph_start_polar2), 0.0);
    }

    @Override
    public boolean isAudioEnabled() {
        // Reads key_decimal_clear_screen, off unless stored.
        return getBoolean(getResString(R.string.key_decimal_clear_screen), false);
    }

    /**
     * Get loop iteration limit, clamped to [100, 100000]
     */
    @Override
    public int getMaxExpressionLength() {
        int maxLen = getInt(getResString(R.string.pref_key_loop_iteration_limit), 10_000);

        // Clamps to 100..100000: a stored 50 gives 100 and 200000 gives 100000, while the 10000
        // default passes unchanged.
        return Math.max(100, Math.min(maxLen, 100_000));
    }

    @Override
    public boolean isDecimalSeparatorDot() {
        // Read as an int where 0 means dot; setDecimalSeparator writes text, which getInt parses.
        return getInt(getResString(R.string.pref_key_decimal_separator), 0) == 0;
    }

    @Override
    public void setFontSize(int newSize) {
        // Stored as an int in pixels; getFontSize clamps it when read.
        editor.putInt(getResString(R.string.pref_key_display_font_size), newSize).apply();
    }

    @Override
    public char getDecimalSeparatorChar() {
        // The grouping character from parseThousandSeparator is always the other one of these two.
        return isDecimalSeparatorDot() ? '.' : ',';

    }


    @Override
    public void setGraphMaxX(double v) {
        // Stored as a string and read back by getOffset.
        setStringValue(getResString(R.string.pref_key_graph_end_param2), String.valueOf(v));
    }


    @Override
    public void setBounds(double minX, double maxX, double minY, double maxY) {
        // Four separate keys under the graph_ prefix, stored as text and parsed back by getBounds;
        // no ordering between min and max is enforced.
        setStringValue(GRAPH_KEY_PREFIX + "minX", String.valueOf(minX));
        setStringValue(GRAPH_KEY_PREFIX + "maxX", String.valueOf(maxX));
        setStringValue(GRAPH_KEY_PREFIX + "minY", String.valueOf(minY));
        setStringValue(GRAPH_KEY_PREFIX + "maxY", String.valueOf(maxY));
    }

    @Override
    public void setExtended(boolean instantResultIntegral) {
        // Takes effect in isExtended only while instant results are on.
        putBoolean2(getResString(R.string.pref_key_instant_result_integral), instantResultIntegral);
    }

    @Override
    public AngleUnit getAngleUnit() {
        String pref = getString(
                getResString(R.string.pref_key_angle_unit),
                getResString(R.string.value_angle_mode_degree)
        );

        // An absent key means degrees; any text other than degree or radian gives GRADIAN.
        if (getResString(R.string.value_angle_mode_degree).equals(pref)) {
            return AngleUnit.DEGREE;
        }
        if (getResString(R.string.value_angle_mode_radian).equals(pref)) {
            return AngleUnit.RADIAN;
        }
        return AngleUnit.GRADIAN;
    }

    @Override
    public int getFontSize() {
        // The default comes from getDefaultTextSize, truncated to whole pixels.
        int textSize = getInt(getResString(R.string.pref_key_display_font_size), (int) getDefaultTextSize());
        // Clamped between the pixel values of MIN_FONT_SIZE and MAX_FONT_SIZE, so a stored size
        // outside that range is never returned.
        return Math.min(UiUtils.dpToPx(context, MAX_FONT_SIZE), Math.max(UiUtils.dpToPx(context, MIN_FONT_SIZE), textSize));
    }

    @Override
    public StatisticsType getColorScheme() {
        String typeName = getString(getResString(R.string.pref_key_stat_type), StatisticsType.SINGLE_VAR.getName());

        // Find matching StatisticsType
        for (StatisticsType type : StatisticsType.values()) {
            // Exact, case-sensitive name match; an unknown name falls through to SINGLE_VAR.
            if (type.getName().equals(typeName)) {
                return type;
            }
        }

        // Default fallback
        return StatisticsType.SINGLE_VAR;
    }

    @Override
    public Character getThousandthSeparator() {
        String val = getResString(R.string.value_thousand_sep_space);
        // An absent key defaults to the space choice, giving ' ' as the separator.
        return parseThousandSeparator(getString(getResString(R.string.key_pref_thousandth_separator), val));
    }

    @Override
    public double getStep() {
        // Same key setGraphMinX writes; 2π unless stored.
        return getDoublePref(getResString(R.string.pref_key_graph_end_polar2), Math.PI * 2);
    }

    @Override
    public void setGraphMaxY(double v) {
        // Stored as a string and read back by getMaximum.
        setStringValue(getResString(R.string.pref_key_graph_start_polar2), String.valueOf(v));
    }

    @Override
    public boolean isLocked() {
        // Reads the show-axes flag, on unless stored.
        return getBoolean(getResString(R.string.pref_key_graph_show_axes), true);
    }


    @Override
    public void setPercentType(PercentType newType) {
        String pref = getResString(R.string.pref_key_percent_calculate_type);
        // Only DIVIDE_100 gets its own value; every other type is stored as multiply-term.
        if (newType == PercentType.PERCENT_TYPE_DIVIDE_100) {
            setStringValue(pref, getResString(R.string.percent_calculate_type_div_100_value));
        } else {
            setStringValue(pref, getResString(R.string.percent_calculate_type_multiply_term_value));
        }
    }

    @Override
    public boolean isTextWrap() {
        // Reads key_blink_cursor, on unless stored.
        return getBoolean(getResString(R.string.key_blink_cursor), true);
    }

    @Override
    public NumberEvaluator.BitWidth getBitWidth() {
        String bitPref = getString(
                getResString(R.string.pref_key_bit_size),
                "32"
        );

        // An absent key defaults to "32", but unrecognised text gives BIT_64.
        switch (bitPref) {
            case "8":
                return NumberEvaluator.BitWidth.BIT_8;
            case "16":
                return NumberEvaluator.BitWidth.BIT_16;
            case "32":
                return NumberEvaluator.BitWidth.BIT_32;
            case "64":
                return NumberEvaluator.BitWidth.BIT_64;
        }
        return NumberEvaluator.BitWidth.BIT_64;
    }


    @Override
    public BuildFlag getVariableDisplay() {
        // Stored as "0", "1" or "2"; absent and unknown values both give the no-variable-name
        // display.
        String val = getString(getResString(R.string.pref_key_inlined_variable_value), "2");

        if ("0".equals(val)) {
            return BuildFlag.DISPLAY_VARIABLE_VALUE_DISABLED;
        }
        if ("1".equals(val)) {
            return BuildFlag.DISPLAY_VARIABLE_VALUE_WITH_VARNAME;
        }
        if ("2".equals(val)) {
            return BuildFlag.DISPLAY_VARIABLE_VALUE_NO_VARNAME;
        }
        return BuildFlag.DISPLAY_VARIABLE_VALUE_NO_VARNAME;
    }

    @Override
    public PromptMode getTableConfigurationMode() {
        PromptMode defaultMode = PromptMode.AUTO;
        // Only a stored 0 gives AUTO; every other int gives ASK. The default is AUTO's own value,
        // so an absent key yields AUTO only if that value is 0.
        return getInt("TableConfigurationMode", defaultMode.getValue()) == 0 ? defaultMode : PromptMode.ASK;
    }

    @Override
    public boolean isAutoRotate() {
        // Reads the auto-multiply-before-fraction key, on unless stored.
        return getBoolean(getResString(R.string.pref_key_auto_add_multiply_before_fraction), true);
    }

    @Override
    public int getMaxDigits() {
        int maxDigits = getInt(getResString(R.string.pref_key_function_recursion_limit), 10_000);
        // Clamps to 50..5000, so the 10000 default becomes 5000 and a stored 20 becomes 50.
        return Math.max(50, Math.min(maxDigits, 5_000));
    }

    @Override
    public void putLong(@NonNull String key, long val) {
        prefs.edit().putLong(key, val).apply();
    }

    @Override
    public void setFunctionVisible(FunctionType type, int i, boolean visible) {
        // Key is the enum name, "visible" and the index, for example POLARvisible2;
        // isFunctionEnabled reads it.
        putBoolean2(type.name() + "visible" + i, visible);
    }

    @Override
    public ModelKind getGraphMode() {
        // Matches the ModelKind id ignoring case; an unknown id gives FX_GX, the same as an absent
        // key.
        String tableTypeStr = getString(TABLE_TYPE_KEY, ModelKind.FX_GX.getId());

        for (ModelKind type : ModelKind.values()) {
            if (type.getId().equalsIgnoreCase(tableTypeStr)) {
                return type;
            }
        }
        return ModelKind.FX_GX;
    }

    @Override
    public double getOffset() {
        // Same key setGraphMaxX writes; 10 unless stored.
        return getDoublePref(getResString(R.string.pref_key_graph_end_param2), 10.0);
    }

    @Override
    public boolean isShowStatusBar() {
        // Reads pref_key_cas, on unless stored.
        return getBoolean(getResString(R.string.pref_key_cas), true);
    }

    /**
     * Get science mode precision
     */
    @Override
    public int getSciencePrecision() {
        try {
            // getInt covers read errors; this catch covers the resource lookup.
            return getInt(getResString(R.string.key_precision_science_mode), DEFAULT_PRECISION);
        } catch (Exception e) {
            return DEFAULT_PRECISION;
        }
    }

    @Override
    public GraphEnvironment getRenderer() {
        try {
            // For the internal package with automatic theming, the system night mode decides the
            // theme; an undefined night mode and any exception fall through to the stored choice.
            if (PackageChecker.isInternalPackage(context) && ThemeHelper.isAutoThemeEnabled(context)) {
                int nightModeFlags =
                        context.getResources().getConfiguration().uiMode &
                                Configuration.UI_MODE_NIGHT_MASK;
                switch (nightModeFlags) {
                    case Configuration.UI_MODE_NIGHT_YES:
                        return new DarkGraphTheme();
                    case Configuration.UI_MODE_NIGHT_NO:
                        return new LightGraphTheme();
                }
            }
        } catch (Exception e) {
            AppLog.debugError(LOG_TAG, e);
        }
        String defaultTheme = getResString(R.string.pref_value_theme_light);
        String theme = getString(getResString(R.string.pref_key_graph_graph_theme), defaultTheme);
        // Without a stored theme the light value is the default, so the fallback below applies
        // only to stored text that is neither light nor dark.
        if (theme.equalsIgnoreCase(getResString(R.string.pref_value_theme_light))) {
            return new LightGraphTheme();
        }
        if (theme.equalsIgnoreCase(getResString(R.string.pref_value_theme_dark))) {
            return new DarkGraphTheme();
        }

        // For any other stored value the current app theme decides: pro themes get the light graph
        // theme, all others the dark one.
        return ThemeHelper.getCurrentTheme(context).isPro() ?
                new LightGraphTheme() : new DarkGraphTheme();
    }

    /**
     * Get thousand separator
     */
    @Override
    public Character getThousandSeparator() {
        String val = getResString(R.string.value_thousand_sep_space);
        // Same parsing as getThousandthSeparator but from this method's own key; the space choice
        // is the default.
        return parseThousandSeparator(getString(getResString(R.string.key_pref_thousand_separator), val));

    }

    @Override
    public boolean isRelaxedSyntax() {
        // Reads the relaxed-syntax flag, on unless stored.
        return getBoolean(getResString(R.string.pref_key_programming_relaxed_syntax), true);

    }

    @Override
    public void setBase(Radix base) {
        // Stores the base in decimal digits, matching the strings getBase parses.
        switch (base) {
            case BINARY:
                setStringPref(getResString(R.string.pref_key_base), "2");
                break;
            case DECIMAL:
                setStringPref(getResString(R.string.pref_key_base), "10");
                break;
            case OCTAL:
                setStringPref(getResString(R.string.pref_key_base), "8");
                break;
            case HEXADECIMAL:
                setStringPref(getResString(R.string.pref_key_base), "16");
                break;

        }

    }

    @Override
    public boolean isFunctionEnabled(FunctionType type, int index) {
        // Functions are visible until setFunctionVisible stores false for that type and index.
        return getBoolean(type.name() + "visible" + index, true);
    }

    @Override
    public CursorStyle getCursorStyle() {
        String defaultStyle = getResString(R.string.pref_value_calculator_button_label_style_block);
        String val = getString(getResString(R.string.pref_key_calculator_button_label_style), defaultStyle);
        CursorStyle type = CursorStyle.BLOCK;
        // The stored text is compared with BLOCK's code; an absent key gives the resource default,
        // and any mismatch gives CHAR.
        if ((val.equals(type.getCode()))) {
            return type;
        }
        return CursorStyle.CHAR;

    }

    @Override
    public void setFunctionLevel(FunctionType type, int i, int newDigits) {
        // Same key adjustFunctionDigits reads, stored as an int so getInt reads it directly.
        putInt2(type.name() + i, newDigits);
    }

    @Override
    public boolean isActive() {
        // Reads the independent-zoom flag, on unless stored.
        return getBoolean(getResString(R.string.pref_key_graph_independent_zoom), true);

    }

    @Override
    public void setTableConfigurationMode(PromptMode mode) {
        // Stores the mode's int value, which getTableConfigurationMode compares against 0.
        putInt2("TableConfigurationMode", mode.getValue());
    }

    @Override
    public boolean isDecimalMode() {
        // Reads pref_key_vibrate, on unless stored.
        return getBoolean(getResString(R.string.pref_key_vibrate), true);
    }

    @Override
    public Operator getComparison(int i) {
        // Absent keys and unknown symbols both give EQUAL.
        String val = getString(FunctionType.FUNCTION.name() + "_operator_" + i, Operator.EQUAL.getAsciiSymbol());
        for (Operator operatorType : Operator.values()) {
            if (operatorType.getAsciiSymbol().equals(val)) {
                return operatorType;
            }

        }
        return Operator.EQUAL;
    }

    @Override
    public int getMaxStackDepth() {
        // Constant, with no preference behind it.
        return 100;
    }

    @Override
    public boolean isIndianDigitGrouping() {
        // Off unless stored.
        return getBoolean(getResString(R.string.pref_key_use_indian_digit_grouping_style), false);

    }

    @Override
    public FractionKeyPosition getShiftMode() {
        try {
            // The stored text is compared with the label strings of SHIFT_X and ALPHA_X; any other
            // text gives ALPHA_3, and an absent key gives SHIFT_X.
            String defShift = getResString(FractionKeyPosition.SHIFT_X.getLabelRes());
            String shiftMode = getResString(FractionKeyPosition.ALPHA_X.getLabelRes());
            String traditionalForm = getStringPrefByResId(R.string.pref_key_ti84_fraction_template_position, defShift);
            if (defShift.equals(traditionalForm)) {
                return FractionKeyPosition.SHIFT_X;
            }
            if (shiftMode.equals(traditionalForm)) {
                return FractionKeyPosition.ALPHA_X;
            }
            return FractionKeyPosition.ALPHA_3;
        } catch (Exception e) {
            // Resource lookups or reads that throw leave the default position.
            return FractionKeyPosition.SHIFT_X;
        }
    }

    @Nullable
    public String getTypefaceName() {
        String defaultFont = context.getString(R.string.default_font);
        // An empty font resource falls back to monospace.
        if (defaultFont.isEmpty()) defaultFont = "monospace";
        String fontName = prefs.getString(FONT_NAME_KEY, null);
        if (fontName == null || fontName.isEmpty()) {
            return defaultFont;
        }
        // The stored value was written by setLocaleTag, encoded with the key string, so it must be
        // decoded before use.
        fontName =
                Xor.decodeWithKey(fontName, FONT_NAME_KEY);
        boolean premium = PremiumChecker.isPremium(context);
        boolean hasTypeface = FontCache.hasTypeface(context, fontName);
        // Without premium, a font name FontCache has gives the default font; a name it does not
        // have is returned unchanged.
        if (!premium && hasTypeface) {
            return defaultFont;
        }
        return fontName;
    }


    @Override
    public FunctionType getFunctionType() {
        String defMode = getResString(R.string.pref_value_graph_mode_func);
        String mode = getString(getResString(R.string.pref_key_ti84_graph_mode), defMode);
        // Compared ignoring case; absent and unrecognised modes both give FUNCTION.
        if (mode.equalsIgnoreCase(defMode)) {
            return FunctionType.FUNCTION;
        }
        if (mode.equalsIgnoreCase(getResString(R.string.pref_value_graph_mode_param))) {
            return FunctionType.PARAMETRIC;

        }
        if (mode.equalsIgnoreCase(getResString(R.string.pref_value_graph_mode_polar))) {
            return FunctionType.POLAR;
        }
        if (mode.equalsIgnoreCase(getResString(R.string.pref_value_graph_mode_seq))) {
            return FunctionType.SEQUENCE;

        }
        return FunctionType.FUNCTION;
    }

    @Override
    public boolean isTraditionalForm() {
        return getBoolean(getResString(R.string.key_pref_traditional_form), false);
    }

    @Override
    public double getScale() {
        // Same key setLabelScale writes; 0.05 unless stored.
        return getDoublePref(getResString(R.string.pref_key_graph_param_step2), 0.05);
    }

    @Override
    public boolean isMirror() {
        // Reads the auto-detect-DMS flag, on unless stored.
        return getBoolean(getResString(R.string.pref_key_auto_detect_dms), true);
    }

    public double getDoublePref(@NonNull String key, double def) {
        if (prefs.contains(key)) {
            try {
                // Read as a float, so a value stored through setFloatPref loses double precision
                // on the way back.
                return prefs.getFloat(key, (float) def);
            } catch (Exception e) {
                try {
                    // Values stored as text by the graph setters take this path and keep full
                    // double precision: "0.1" gives 0.1.
                    return Double.parseDouble(prefs.getString(key, String.valueOf(def)));
                } catch (Exception ignore) {
                }
                return def;
            }
        }
        return def;
    }

    @Override
    public boolean isLabelVisible() {
        // Constant, with no preference behind it.
        return false;
    }

    public SharedPreferences.Editor getEditor() {
        // Hands out the shared editor, so callers' puts join the same pending changes as this
        // class's setters and need their own apply or commit.
        return editor;
    }
}
