/*
 * Holds streams, a rounding mode, an appendable, a key press and object holders, two of them
 * static and shared across instances. Its instance and static methods all return null for any
 * argument and leave the fields untouched.
 */
package dalvovo.io22;

import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.ByteArrayInputStream;
import java.io.File;
import java.io.LineNumberReader;
import java.io.ObjectOutputStream;
import java.io.OutputStream;
import java.io.PrintWriter;
import java.io.Serializable;
import java.math.RoundingMode;
import java.nio.DoubleBuffer;
import java.nio.LongBuffer;
import java.text.DecimalFormat;
import java.time.ZoneOffset;

import dalvovo.holder2.ObjectHolder;
import dalvovo.sessions.SessionResult;

public class StreamSink {

    public ByteArrayInputStream byteInput;
    private dalvovo.expression6.ListPruner resolver;
    public String text;
    public dalvovo.keymap4.KeyPress codec;
    protected RoundingMode rounding;
    protected Appendable appendable;
    private ObjectHolder holder;
    /**
     * sinkCache and closeable are static, so there is one value of each for the class, while
     * holder belongs to each instance.
     */
    static ObjectHolder sinkCache;
    static AutoCloseable closeable;

    private ZoneOffset resolveZone() {
        return null;
    }

    public Byte readByte() {
        return null;
    }

    public Cloneable copyCloneable(Object data, LongBuffer type2) {
        return null;
    }

    public static PrintWriter createPrinter(Double hUL, ObjectOutputStream fullDate, Short refErrns) {
        return null;
    }

    public static DoubleBuffer createDoubleBuffer(BufferedReader time, Comparable utcTime) {
        return null;
    }

    private dalvovo.table.TableContract loadSettings(DecimalFormat file2, Serializable client, LineNumberReader src, File updated) {
        return null;
    }

    /**
     * Static final: it is reached through the class, and a subclass may neither override nor hide
     * it.
     */
    public static final ByteArrayInputStream wrapError(Throwable fname) {
        return null;
    }

    public static SessionResult createResult(BufferedWriter optionID, OutputStream spec, short heightRagApprox) {
        return null;
    }

    public static Comparable findComparable(Integer server, Object dimensions1, Long bottom2) {
        return null;
    }
}
