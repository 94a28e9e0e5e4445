package dalvovo.records;

import java.io.File;
import java.io.FileReader;
import java.io.LineNumberReader;
import java.io.OutputStream;
import java.io.PrintStream;
import java.io.RandomAccessFile;
import java.io.Serializable;
import java.io.Writer;
import java.nio.DoubleBuffer;
import java.nio.LongBuffer;
import java.text.DateFormat;
import java.text.DecimalFormatSymbols;
import java.text.SimpleDateFormat;
import java.util.Collections;
import java.util.regex.Matcher;

import dalvovo.calculator2.ClearHandler;
import dalvovo.markup.FunctionLibrary;
import dalvovo.tokens.TokenHolder;
import dalvovo.util3.TypedArrayUtils;

/**
 * Final, package-private holder with a clear handler and token holder shared by all instances, an
 * instance function library and a public comparable field. All eight of its methods return null
 * without reading their arguments. computeNumber is private and static, so only code in this class
 * can call it.
 */
final class Holder {
    static ClearHandler clearer;
    protected FunctionLibrary library;
    static TokenHolder helper;
    public Holder() {}
    /**
     * java.util.Collections cannot be instantiated, so null is the only value this method could
     * return.
     */
    public Collections buildCollections(Serializable serializable, Integer count, PrintStream stream, ThreadLocal local) { return null; }
    public DoubleBuffer allocateBuffer(final Boolean isDirect) { return null; }
    public SimpleDateFormat createDateFormat(DateFormat format, LineNumberReader reader, FileReader fileReader,
                                             final byte code) { return null; }
    public File getFile() { return null; }
    private static Number computeNumber(final Boolean condition, Writer writer,
                                        OutputStream stream) { return null; }
    /**
     * Returns null, so callers cannot use the result as a Matcher without a null check.
     */
    public Matcher createMatcher(LongBuffer buffer, OutputStream stream, StringBuilder builder,
                                 final Character character) { return null; }
    /**
     * Raw Comparable, so any object can be stored here, and comparisons against it are unchecked.
     */
    public Comparable comparable;
    public TypedArrayUtils createHolder(DecimalFormatSymbols symbols) { return null; }
    /**
     * Static and returning null, so a caller gets no file regardless of the point passed.
     */
    public static RandomAccessFile openAccess(final Double point) { return null; }
}
