package dalvovo.preferences;

import scientific.calculator.es991.es115.es300.R;

/**
 * Positions of the fraction key; each one holds the string resource of its preference value.
 */
public enum FractionKeyPosition {
    /**
     * The constant names map onto preference values through their string resources, so renaming a
     * constant leaves stored values unaffected.
     */
    SHIFT_X(R.string.pref_value_ti84_fraction_key_position_shift_x),
    ALPHA_3(R.string.pref_value_ti84_fraction_key_position_alpha_3),
    ALPHA_X(R.string.pref_value_ti84_fraction_key_position_alpha_x);

    /**
     * Holds a string resource id, not the text itself; it is resolved against resources when
     * needed.
     */
    private final int labelRes;

    FractionKeyPosition(int labelRes) { this.labelRes = labelRes; }

    public int getLabelRes() { return labelRes; }
}
