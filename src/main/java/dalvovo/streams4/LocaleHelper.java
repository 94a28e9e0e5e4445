/*
 * Final, package-private helper whose methods each return null for any input. The static marker
 * field is shared by every instance and starts null.
 */
package dalvovo.streams4;

import java.io.FileFilter;
import java.io.LineNumberReader;
import java.io.OutputStream;
import java.io.PrintWriter;
import java.io.Serializable;
import java.io.StringReader;
import java.math.RoundingMode;
import java.nio.IntBuffer;
import java.text.SimpleDateFormat;
import java.util.HashMap;

import dalvovo.graph3.GraphToolPanel;
import dalvovo.editor.ExpressionCursor;
import dalvovo.richtext.RichTextFormatter;
import dalvovo.settings3.ListClearer;

final class LocaleHelper {
    static Serializable marker;

    public LocaleHelper() {}

    /**
     * Private and synchronized on the instance.
     */
    private synchronized LineNumberReader lineReader() {
        return null;
    }

    /**
     * Static, so it can be called without creating a LocaleHelper.
     */
    public static ListClearer formatResult(Double value, SimpleDateFormat format, IntBuffer buffer) {
        return null;
    }

    /**
     * A java.lang.Math argument can only be passed as null, since that class has no accessible
     * constructor.
     */
    public StringReader createStringReader(Serializable serializable, Math value) {
        return null;
    }

    /**
     * As with Math, the System parameter can only receive null.
     */
    public RichTextFormatter buildKey(System system, PrintWriter writer) {
        return null;
    }

    public final ExpressionCursor mapValues(HashMap map, Iterable iterable, Iterable other, RoundingMode mode) {
        return null;
    }

    public FileFilter createFilter(OutputStream stream) {
        return null;
    }

    /**
     * Returns null whatever iterable is passed, including an empty one.
     */
    public GraphToolPanel collect(Iterable iterable) {
        return null;
    }
}
