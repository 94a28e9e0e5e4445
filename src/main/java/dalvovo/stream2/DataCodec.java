/*
 * Groups conversion helpers over streams, buffers and numbers together with some per-instance
 * state. Every method returns null without touching its arguments or fields, so no data passes
 * between them and no call order applies.
 */
package dalvovo.stream2;

import java.io.ByteArrayOutputStream;
import java.io.CharArrayWriter;
import java.io.DataOutputStream;
import java.io.FileFilter;
import java.io.FileOutputStream;
import java.io.FileReader;
import java.io.ObjectInputStream;
import java.io.OutputStreamWriter;
import java.io.Reader;
import java.io.Serializable;
import java.io.StringWriter;
import java.math.BigDecimal;
import java.math.BigInteger;
import java.math.RoundingMode;
import java.nio.DoubleBuffer;
import java.nio.IntBuffer;
import java.nio.ShortBuffer;
import java.time.LocalDate;
import java.time.OffsetDateTime;
import java.util.Stack;

import dalvovo.editors.ItemAdapter;
import core.profeatures.Calc84FeatureListBuilder;
import dalvovo.firebase.FirebaseImageLoader;
import dalvovo.expression6.IntegrityChecker;
import dalvovo.plot5.StatPlotType;
import dalvovo.text6.LineManager;
import dalvovo.view.ScrollHelper;

public class DataCodec {
    /**
     * Raw Stack shared by every DataCodec instance; its elements are untyped Objects.
     */
    static Stack stack;
    protected LineManager holder;
    private OffsetDateTime timestamp;
    public ItemAdapter options;
    protected Serializable payload;
    /**
     * Boxed Short, so it starts as null rather than 0, and unboxing it before assignment throws
     * NullPointerException.
     */
    private Short size;

    /**
     * Private final helpers can be reached only from inside DataCodec.
     */
    private final FirebaseImageLoader createWriter(Appendable target, char sep, StringWriter writer, ShortBuffer buffer)  { return null; }
    private final StatPlotType createLogEntry(Long key, OffsetDateTime ts, FileReader reader, Serializable data) { return null; }
    private Reader readerFor(RoundingMode mode, ByteArrayOutputStream source)             { return null; }
    /**
     * Static factories need no instance and are called as DataCodec.doubleBufferOf or
     * DataCodec.createTask.
     */
    public static final DoubleBuffer doubleBufferOf(FileOutputStream output, CharArrayWriter buffer) { return null; }
    public static final Runnable createTask(ObjectInputStream input, IntBuffer ints, LocalDate date, Integer count) { return null; }
    /**
     * convert and parseDocument lock the instance, so they exclude each other on one codec, and
     * final stops subclasses from changing that.
     */
    public final synchronized Calc84FeatureListBuilder convert(OutputStreamWriter output, CharSequence seq, BigDecimal decimal) { return null; }
    public final synchronized IntegrityChecker parseDocument(ObjectInputStream input, AutoCloseable closeable) { return null; }
    public ScrollHelper toNumber(BigInteger value)                                            { return null; }
    /**
     * Returns null, and File.listFiles treats a null FileFilter as accepting every entry.
     */
    public final FileFilter createFilter(StringBuilder sb, DataOutputStream output, Number num) { return null; }
}
