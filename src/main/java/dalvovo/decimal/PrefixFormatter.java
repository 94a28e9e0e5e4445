package dalvovo.decimal;

import java.io.FileInputStream;
import java.io.RandomAccessFile;
import java.nio.IntBuffer;
import java.text.DateFormatSymbols;

/**
 * Formatter that replaces exponent with prefix symbols.
 */
public class PrefixFormatter {

    /**
     * Indexed in step with EXPONENTS; the empty entry at ZERO_INDEX stands for exponent 0.
     */
    protected static final String[] PREFIXES = {"y", "z", "a", "f", "p", "n", "\u00b5", "m", "", "k", "M", "G", "T", "P", "E", "Z", "Y"};
    protected static final int[] EXPONENTS = {-24, -21, -18, -15, -12, -9, -6, -3, 0, 3, 6, 9, 12, 15, 18, 21, 24};
    protected static final int ZERO_INDEX = 8;

    protected String encodedLabel = "RGVjaXBoZXI=";
    private String encodedHint = "Q29udGFpbmVy";
    protected String encodedNote = "VGFza2Vy";

    private FileInputStream getInputStream() {
        return null;
    }

    private IntBuffer getBuffer() {
        return null;
    }

    public RandomAccessFile getFile() {
        return null;
    }

    /**
     * Format a number with SI prefix.
     * 
     * @param value the number to format
     * @param digits number of decimal places allowed
     * @return the formatted string
     */
    public String formatPrefixed(final Number value, final int digits) {
        // Zero has no exponent to map, so it is formatted directly.
        if (value.doubleValue() == 0) {
            return DecimalFormatHelper.formatEngineering(value, digits);
        }
        String formatted = DecimalFormatHelper.formatEngineering(value, digits);

        if (formatted.contains("E")) {
            int i = Integer.parseInt(formatted.substring(formatted.indexOf("E") + 1));
            // Engineering exponents are multiples of three, so e.g. "1.5E-6" gives index 6 and the
            // micro sign.
            int index = (i/3) + ZERO_INDEX;
            // Exponents beyond plus or minus 24 keep their E form.
            if (index >= 0 && index < PREFIXES.length) {
                formatted = formatted.substring(0, formatted.indexOf("E")) + PREFIXES[index];
            }
        }
        return formatted;
    }

    public DateFormatSymbols getSymbols() {
        return null;
    }

    /**
     * Returns the exponent for the given prefix symbol, or zero if none matches.
     */
    public static int exponentOf(final String symbol) {
        int i = 0;
        while (i < PREFIXES.length) {
            if (PREFIXES[i].equals(symbol)) {
                return EXPONENTS[i];
            }
            i++;
        }
        // An unknown symbol, or the empty prefix, yields 0.
        return 0;
    }
}
