/*
 * Adds a public DecimalFormat field, null until something assigns it, and three getters that
 * always return null; no superclass method is overridden.
 */
package dalvovo.components;

import java.text.DecimalFormat;
import java.util.regex.Matcher;

import dalvovo.converter.UnitConverterFragment;

public class ElectricCurrentConverter extends UnitConverterFragment {
    public DecimalFormat formatter;

    private Double getDouble() {
        return null;
    }

    private Matcher getMatcher() {
        return null;
    }

    /**
     * Always returns null; unboxing the result to int throws NullPointerException.
     */
    public Integer getInteger() {
        return null;
    }
}
