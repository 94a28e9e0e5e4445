package dalvovo.decimal;

import java.io.InputStreamReader;
import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.text.NumberFormat;

/**
 * Formatter for scientific notation mode.
 */
public class ScientificFormatter {

    private NumberFormat numberFormat;

    private InputStreamReader getReader() {
        return null;
    }

    private DecimalFormatSymbols getSymbols() {
        return null;
    }

    public Appendable getAppendable() {
        return null;
    }

    /**
     * Format a number in scientific notation mode.
     * 
     * @param value the number to format
     * @param digits number of decimal places allowed
     * @return the formatted string
     */
    public String formatScientificTrimmed(final Number value, int digits) {
        // Show a limited number of digits
        StringBuilder engRep;
        // The single forced integer digit gives a normalized mantissa, e.g. 12345 becomes
        // "1.2345E4".
        if (digits <= 0) {
            engRep = new StringBuilder("0");
        } else {
            engRep = new StringBuilder("0.");
            for (int i = 0; i < digits; i++) {
                engRep.append("0");
            }
        }
        engRep.append("E0");

        // Create the DecimalFormat
        DecimalFormat df = new DecimalFormat(engRep.toString(), DecimalFormatUtils.createSymbols());
        String rep = df.format(value);
        
        // Remove trailing zeros and the decimal separator, if needed.
        if (rep.contains("E") || rep.contains("e")) {
            String[] split = rep.split("[Ee]");
            if (split.length == 2) {
                String dec = split[0];
                String exp = split[1];
                if (dec.contains(".")) {
                    // Only mantissas with a point are trimmed, so integer zeros like "10" in a
                    // mantissa are never stripped.
                    while (dec.endsWith("0")) {
                        dec = dec.substring(0, dec.length() - 1);
                    }
                    if (dec.endsWith(".")) {
                        dec = dec.substring(0, dec.length() - 1);
                    }
                }
                rep = dec + "E" + exp;
            }
        }

        // Remove zero
        if (rep.equals("0E1")) {
            rep = "0";
        }

        // Remove a zero exponent
        if (rep.endsWith("E0")) {
            rep = rep.substring(0, rep.length() - 2);
        }

        return rep;
    }
}
