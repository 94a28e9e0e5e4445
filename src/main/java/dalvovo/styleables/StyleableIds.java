package dalvovo.styleables;

/**
 * Attribute sets read by the preferences and custom views, under the names they use.
 */
public final class StyleableIds {
    private StyleableIds() {
    }

    /** The list preference's attributes: entries and entry values (app and android forms). */
    public static final int[] styleableGroup165 = androidx.preference.R.styleable.ListPreference;
    /** The base preference's attributes. */
    public static final int[] styleableGroup147 = androidx.preference.R.styleable.Preference;
}
