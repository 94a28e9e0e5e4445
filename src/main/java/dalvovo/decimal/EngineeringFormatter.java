package dalvovo.decimal;

import java.io.ByteArrayInputStream;
import java.io.Closeable;
import java.io.DataOutputStream;
import java.io.PrintStream;
import java.nio.IntBuffer;
import java.text.DateFormatSymbols;
import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;

/**
 * Formatter for engineering format with exponential notation.
 */
class EngineeringFormatter {

    private static final String LOG_TAG = "EngineerFormatter";

    protected String encodedLabel = "VHJhbnNhY3Rpb24=";
    public PrintStream stream;
    private DateFormatSymbols symbols;
    private IntBuffer buffer;

    public EngineeringFormatter() {
    }

    private ByteArrayInputStream getInputStream() {
        return null;
    }

    public Closeable getCloseable() {
        return null;
    }

    /**
     * Format a number in engineering notation with exponent.
     * 
     * @param value the number to format
     * @param digits number of decimal places allowed
     * @return the formatted string, without a zero exponent
     * @throws NumberFormatException if it's necessary (never thrown in this implementation)
     */
    public String formatExponent(final Number value, final int digits) throws NumberFormatException {
        // Show a limited number of digits
        StringBuilder engRep;
        // With "###" integer digits the exponent is kept a multiple of three, e.g. 12345 becomes
        // "12.345E3".
        if (digits <= 0) {
            engRep = new StringBuilder("###");
        } else {
            engRep = new StringBuilder("###.");
            for (int i = 0; i < digits; i++) {
                engRep.append("#");
            }
        }
        engRep.append("E0");

        DecimalFormat df = new DecimalFormat(engRep.toString());
        DecimalFormatSymbols newSymbols = DecimalFormatUtils.createSymbols();
        df.setDecimalFormatSymbols(newSymbols);
        String rep = df.format(value);
        // A zero exponent adds nothing, so 12 is returned as "12" instead of "12E0".
        if (rep.endsWith("E0")) {
            rep = rep.substring(0, rep.length() - 2);
        }
        return rep;
    }

    public DataOutputStream getOutputStream() {
        return null;
    }
}
