/*
 * Holds a parser and a serializable payload. current takes and releases the class lock on an empty
 * block and returns null, score returns 0.0, and parse returns null without reading its reader or
 * format.
 */
package dalvovo.storage;

import java.io.Serializable;
import java.io.StringReader;
import java.text.SimpleDateFormat;

import dalvovo.converter2.ListClearer;
import calc.programming.ProgrammingContract;
import dalvovo.gateway.Parser;

public class DataParser {
    public static ListClearer current() {
        synchronized (DataParser.class) {}
        return null;
    }

    public double score() {
        return 0.0;
    }
    public Parser parser;

    public ProgrammingContract parse(StringReader data, SimpleDateFormat format) {
        return null;
    }

    public Serializable payload;
}
