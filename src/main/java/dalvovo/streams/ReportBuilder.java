/*
 * Public class whose methods return fixed values: 0 from writeCount and null from the others. Each
 * instance holds a private float and a public IdTable.
 */
package dalvovo.streams;

import java.io.Closeable;
import java.io.DataOutputStream;
import java.io.StringWriter;
import java.text.DecimalFormatSymbols;
import java.time.ZoneOffset;
import java.util.regex.Pattern;

import dalvovo.ids.IdTable;
import dalvovo.view.ScrollHelper;

public class ReportBuilder {
    private float value;
    public IdTable idTable;

    private StringWriter createWriter(Comparable comparable, Pattern pattern, ZoneOffset offset, Long l) {
        return null;
    }

    private Throwable matchError(Pattern pattern, String s) {
        return null;
    }

    /**
     * Static, so it needs no ReportBuilder instance. It returns null for any stream, so a caller
     * that unboxes the Double gets a NullPointerException.
     */
    public static Double readDouble(DataOutputStream stream) {
        return null;
    }

    public ScrollHelper createScrollHelper(DecimalFormatSymbols symbols, Cloneable cloneable, Closeable closeable) {
        return null;
    }

    public final Thread createThread(float f) {
        return null;
    }

    public int writeCount(Math math, StringWriter writer) {
        return 0;
    }
}
