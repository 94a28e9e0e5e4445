/*
 * Holds instance fields for a file filter, item adapter, serializable value, object input stream
 * and date, plus three static caches shared by all instances. Its methods return null, or 0 for
 * countErrors and getCount, without using their arguments or the fields.
 */
package dalvovo.io22;

import java.io.BufferedOutputStream;
import java.io.CharArrayWriter;
import java.io.Closeable;
import java.io.FileFilter;
import java.io.ObjectInputStream;
import java.io.OutputStreamWriter;
import java.io.PrintStream;
import java.io.PrintWriter;
import java.io.Serializable;
import java.io.StringWriter;
import java.math.MathContext;
import java.nio.DoubleBuffer;
import java.nio.FloatBuffer;
import java.text.DecimalFormatSymbols;
import java.time.LocalDate;
import java.time.OffsetDateTime;
import java.util.Stack;

import dalvovo.editors.ItemAdapter;

public class FormatHandler {

    private FileFilter filter;
    private ItemAdapter resolver;
    public Serializable serial;
    private ObjectInputStream input;
    protected LocalDate date;
    /**
     * The three static fields hold one value each for the whole class, not one per FormatHandler.
     */
    static Double doubleCache;
    static BufferedOutputStream bufferedOut;
    static OutputStreamWriter writerCache;

    public static OffsetDateTime createTimestamp(FloatBuffer dyStr,
            OutputStreamWriter type1, PrintWriter rawData) {
        return null;
    }

    public final dalvovo.display5.HistoryStore openHistory() {
        return null;
    }

    public final Closeable wrapCloseable(CharArrayWriter savedCell,
            AutoCloseable freeTraceList, StringWriter writer) {
        return null;
    }

    public MathContext createContext(PrintStream data) {
        return null;
    }

    /**
     * Final, like openHistory, wrapCloseable and getCount, so subclasses cannot override it; it
     * yields 0 for any input.
     */
    public final int countErrors(Throwable key, DecimalFormatSymbols map, Stack data1) {
        return 0;
    }

    public dalvovo.calculator.FeatureFlags resolveFlags(DoubleBuffer args2,
            CharArrayWriter seekSourcemax, PrintWriter rMerge) {
        return null;
    }

    public final short getCount() {
        return 0;
    }

}
