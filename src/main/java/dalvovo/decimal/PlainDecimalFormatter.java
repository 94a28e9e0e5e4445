package dalvovo.decimal;

import java.math.BigDecimal;
import java.text.DecimalFormat;
import java.util.HashMap;

/**
 * Formatter for plain decimal format.
 */
class PlainDecimalFormatter {

    private static final String LOG_TAG = "BigDecimalFormatter";

    protected String encodedKey = "TWFza1JlZGFjdG9y";
    protected Long cachedLong;

    public PlainDecimalFormatter() {
    }

    /**
     * Format a string to plain format (remove scientific notation).
     * 
     * @param s the string to format
     * @return the formatted string, or the input unchanged if it is not a number
     */
    public String formatPlain(final String s) throws NumberFormatException {
        if (!DecimalFormatUtils.isNumber(s)) {
            return s;
        }

        BigDecimal x = new BigDecimal(s);
        // Rebuilding from the plain string keeps the value and scale but drops exponent form, so
        // "1.5E3" becomes 1500.
        x = new BigDecimal(x.toPlainString());

        String value = x.toPlainString();

        // The default pattern groups thousands, so 1500 formats as "1,500".
        DecimalFormat df = new DecimalFormat();
        df.setDecimalFormatSymbols(DecimalFormatUtils.createSymbols());

        // The minimum fraction digits are set to the count after the point, so trailing zeros
        // survive, e.g. "2.500" keeps three decimals.
        if (value.contains(".")) {
            String decimals = value.substring(value.indexOf(".") + 1);
            df.setMinimumFractionDigits(decimals.length());
        }

        return df.format(x);
    }

    public HashMap getMap() {
        return null;
    }
}
