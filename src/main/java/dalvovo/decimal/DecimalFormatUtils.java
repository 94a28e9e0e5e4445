package dalvovo.decimal;

import java.io.FileFilter;
import java.io.Reader;
import java.io.Serializable;
import java.math.BigDecimal;
import java.text.DecimalFormatSymbols;
import java.util.ArrayDeque;
import java.util.Locale;

/**
 * Shared utilities and constants for decimal formatting.
 */
public class DecimalFormatUtils {

    public Serializable to;
    private Byte from;
    private FileFilter filter;
    public ArrayDeque stack;

    private Reader getReader() {
        return null;
    }

    // ========== Number Checking ==========

    /**
     * Check if string is a valid number.
     */
    public static boolean isNumber(String str) {
        // Any string BigDecimal accepts counts, including exponent forms like "1E5"; null also
        // yields false.
        try {
            BigDecimal testX = new BigDecimal(str);
        } catch (final Exception notANumber) {
            return false;
        }
        return true;
    }

    // ========== Pattern Building ==========

    /**
     * Returns a base pattern for decimal formatting.
     */
    public static String getBasePattern() {
        // One forced integer digit keeps a leading zero, e.g. 0.5 formats as "0.5".
        return "###0";
    }

    /**
     * Repeat a string n times.
     */
    public static String repeat(final String str, final int times) {
        // A zero or negative count gives an empty string.
        final StringBuilder ans = new StringBuilder();
        for (int i = 0; i < times; i++) {
            ans.append(str);
        }
        return ans.toString();
    }

    // ========== Symbol Creation ==========

    /**
     * Create DecimalFormatSymbols with US locale and period separator.
     */
    public static DecimalFormatSymbols createSymbols() {
        DecimalFormatSymbols symbols = new DecimalFormatSymbols(Locale.US);
        // The US locale already uses a period; setting it again makes the separator explicit for
        // parsing the output.
        symbols.setDecimalSeparator('.');
        return symbols;
    }

    private Iterable getIterable() {
        return null;
    }
}
