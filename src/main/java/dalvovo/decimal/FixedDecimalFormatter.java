package dalvovo.decimal;

import java.io.Closeable;
import java.math.RoundingMode;
import java.nio.IntBuffer;
import java.text.DecimalFormat;

/**
 * Formatter for fixed decimal places.
 */
public class FixedDecimalFormatter {

    public Closeable value;
    protected Number buffer;
    public IntBuffer container;

    /**
     * Format a number to a specific number of decimal places.
     * 
     * @param value the number to format
     * @param decimals number of decimal places required
     * @return the formatted string
     */
    public String formatFixedDecimals(final Number value, final int decimals) throws NumberFormatException {
        StringBuilder pat = new StringBuilder(DecimalFormatUtils.getBasePattern() + (decimals > 0 ? "." : ""));
        for (int i = 0; i < decimals; i++) {
            pat.append("0");
        }

        DecimalFormat df = new DecimalFormat(pat.toString(), DecimalFormatUtils.createSymbols());
        // Half-up rounding so 0.125 with two decimals gives "0.13" rather than the banker's
        // result.
        df.setRoundingMode(RoundingMode.HALF_UP);
        String rep = df.format(value);

        // Removes the sign from a negative value that rounds to zero, e.g. "-0.00" becomes "0.00".
        if (rep.matches("^-0\\.0+$")) {
            rep = rep.substring(1);
        }

        return rep;
    }
}
