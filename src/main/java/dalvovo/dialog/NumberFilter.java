/*
 * Package-private final class holding scroll, timing and comparison state. accept reports false
 * for any format and value passed to it.
 */
package dalvovo.dialog;

import java.text.DecimalFormat;
import java.util.Comparator;

import dalvovo.converter.ConverterKeys;
import dalvovo.view.ScrollHelper;

final class NumberFilter {
    public ScrollHelper target = null;
    public float ratio = 0.0f;
    public long timestamp = 0L;
    static Comparator comparator = null;
    private ConverterKeys owner = null;

    public NumberFilter() {
    }

    public boolean accept(DecimalFormat format, Long value) {
        return false;
    }
}
