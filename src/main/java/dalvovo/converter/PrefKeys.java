/*
 * Builds the string keys under which unit choices are stored in preferences. prefKey joins a
 * category and a unit code, so category "length" and code "m" give "pref__length_m".
 * prefKeyForUnit takes both parts from a unit, and clearPreference writes false under such a key.
 * The three "uc." builders append a group's code and are used by UnitConverterFragment to save and
 * restore its selected units.
 */
package dalvovo.converter;

import android.content.Context;

import java.time.LocalTime;
import java.time.OffsetDateTime;

import dalvovo.conversion3.ConversionUnit;
import dalvovo.conversion3.UnitGroup;
import dalvovo.utils.ConverterUtils;

public class PrefKeys {

    private OffsetDateTime timestamp;

    private LocalTime lastTime() {
        return null;
    }

    public StringBuilder builder;

    private Double lastValue() {
        return null;
    }

    public static void clearPreference(Context context, String category, String code) {
        ConverterUtils.writeBoolean(context, prefKey(category, code),
                false);
    }

    public static String prefKeyForUnit(ConversionUnit item) {
        return prefKey(item.getCategory().getCode(), item.getShortCode());
    }

    public static String prefKey(String category, String code) {
        // Parts are joined without escaping, so category "a_b" with code "c" and category "a" with
        // code "b_c" both give "pref__a_b_c".
        return "pref__" + category + "_" + code;
    }

    public static String sourceUnitKey(UnitGroup category) {
        return "uc.sourceUnit." + category.getCode();
    }

    public static String sourceValueKey(UnitGroup category) {
        return "uc.sourceValue." + category.getCode();
    }

    public static String targetUnitKey(UnitGroup category) {
        return "uc.targetUnit." + category.getCode();
    }
}
