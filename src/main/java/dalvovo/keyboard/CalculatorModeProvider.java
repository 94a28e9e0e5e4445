package dalvovo.keyboard;

import android.content.Context;
import android.content.SharedPreferences;

import androidx.preference.PreferenceManager;

import scientific.calculator.es991.es115.es300.R;

/**
 * Reads and writes which keyboard the calculator shows. The keyboard type preference holds the
 * value string of a KeyboardFragmentMode; a missing or unknown value means the full natural
 * keyboard.
 */
public class CalculatorModeProvider {
    private static final KeyboardFragmentMode DEFAULT_MODE = KeyboardFragmentMode.CALC_570;

    private final Context context;
    private final SharedPreferences preferences;

    public CalculatorModeProvider(Context context) {
        this.context = context;
        this.preferences = PreferenceManager.getDefaultSharedPreferences(context);
    }

    public KeyboardFragmentMode getKeyboardType() {
        String value = preferences.getString(context.getString(R.string.pref_key_keyboard_type), null);
        if (value != null) {
            for (KeyboardFragmentMode mode : KeyboardFragmentMode.values()) {
                if (value.equals(context.getString(mode.getValueRes()))) {
                    return mode;
                }
            }
        }
        return DEFAULT_MODE;
    }

    /** Full switches to the natural textbook keyboard, otherwise to the simple one. */
    public void setFullKeyboard(boolean full) {
        KeyboardFragmentMode mode = full ? KeyboardFragmentMode.CALC_570 : KeyboardFragmentMode.SIMPLE;
        preferences.edit().putString(context.getString(R.string.pref_key_keyboard_type),
                context.getString(mode.getValueRes())).apply();
    }
}
