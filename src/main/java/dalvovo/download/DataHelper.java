/*
 * Holds a mix of static and instance fields and declares factory-style methods. Each method
 * returns null without reading its arguments or any field, so no data passes from one member to
 * another. No call order is needed, and callers must handle a null result from every method.
 */
package dalvovo.download;

import java.io.BufferedReader;
import java.io.Closeable;
import java.io.FileFilter;
import java.io.FileWriter;
import java.io.PrintStream;
import java.nio.ByteBuffer;
import java.time.Instant;
import java.time.LocalDateTime;
import java.time.OffsetDateTime;
import java.util.Collections;
import java.util.Comparator;
import java.util.regex.Pattern;

import dalvovo.converter.ConverterFragmentFactory;
import dalvovo.currency2.CurrencyManager;
import dalvovo.table6.InputDialogs;
import dalvovo.editor2.IntTriple;
import dalvovo.errors4.ErrorMessages;
import dalvovo.inference.FunctionCall;
import dalvovo.source.DataSource;
import dalvovo.text.ContentPresenter;
import dalvovo.model.TimeRange;

public class DataHelper {
    /**
     * Static, so one value is shared by every DataHelper instance; it starts as null.
     */
    static CurrencyManager sink;
    /**
     * Also static and shared across instances, so any use of it from several threads relies on
     * StringBuffer's own synchronized methods.
     */
    static StringBuffer buffer;
    public boolean verbose;
    public ContentPresenter settings;
    protected InputDialogs options;
    public TimeRange processor;
    private FileWriter writer;
    private Collections items;
    private Comparator comparator;

    public static Runnable createTask(LocalDateTime ts)                               { return null; }
    private FunctionCall buildCheck(Double val, Boolean flag)                          { return null; }
    public static Cloneable createCloneable(Object first, Object second,
                                            BufferedReader reader, PrintStream stream) { return null; }
    /**
     * Final, so subclasses cannot replace it; like the rest it returns null for any offset,
     * instant or Cloneable.
     */
    public final ConverterFragmentFactory createRange(OffsetDateTime offset, Instant ts, Cloneable c) { return null; }
    public final ErrorMessages createFilter(FileFilter filter)                        { return null; }
    /**
     * Synchronized on the instance, as is getState, so the two never run at once on the same
     * DataHelper; the result is null whatever the arguments.
     */
    public synchronized Pattern compilePattern(LocalDateTime ts, ByteBuffer buf,
                                               boolean flag, StringBuilder sb)         { return null; }
    public synchronized IntTriple getState()                                          { return null; }
    public final DataSource wrapStream(Closeable input)        { return null; }
}
