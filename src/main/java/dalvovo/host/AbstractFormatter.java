/*
 * Declares an abstract base whose four methods ignore every argument and return constants: null
 * from startTask, openStream and getSymbols, and 'a' from readChar; it has no fields or shared
 * state.
 */
package dalvovo.host;

import java.io.LineNumberReader;
import java.io.OutputStream;
import java.io.Reader;
import java.math.BigInteger;
import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.text.SimpleDateFormat;

abstract class AbstractFormatter {

    public AbstractFormatter() {}

    private synchronized Runnable startTask() {
        return null;
    }

    public final OutputStream openStream(DecimalFormat format) {
        return null;
    }

    public DecimalFormatSymbols getSymbols(Reader reader, BigInteger integer, Math math) {
        return null;
    }

    /**
     * Returns 'a' whatever readers are passed, even null, and consumes no input.
     */
    public char readChar(Reader reader, SimpleDateFormat format, LineNumberReader lineReader, Runnable runnable) {
        return 'a';
    }
}
