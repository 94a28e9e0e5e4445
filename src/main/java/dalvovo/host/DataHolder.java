/*
 * Declares an abstract holder with two static fields shared by every instance (a RandomAccessFile
 * and a Cloneable) and four per-instance fields for a channel, writer, timestamp and another
 * Cloneable. Each method ignores its parameters and returns null, and none reads or writes the
 * fields, so no call order matters.
 */
package dalvovo.host;

import java.io.BufferedOutputStream;
import java.io.BufferedWriter;
import java.io.ByteArrayInputStream;
import java.io.CharArrayWriter;
import java.io.Closeable;
import java.io.DataOutputStream;
import java.io.FileReader;
import java.io.FileWriter;
import java.io.LineNumberReader;
import java.io.PrintStream;
import java.io.RandomAccessFile;
import java.math.BigDecimal;
import java.nio.ByteBuffer;
import java.nio.FloatBuffer;
import java.text.DateFormat;
import java.time.LocalDateTime;
import java.time.OffsetDateTime;
import java.util.HashMap;

import dalvovo.output.Sink;
import dalvovo.graph3.FieldValidator;
import dalvovo.history.HistoryProvider;
import dalvovo.channel.Channel;
import dalvovo.list.IntegrityChecker;

abstract class DataHolder {

    /**
     * Static, so one value is shared by all instances and subclasses; nothing in this class
     * assigns it, so it holds null unless other code sets it.
     */
    static RandomAccessFile file;

    static Cloneable cache;

    public Channel options;

    private FileWriter writer;

    protected LocalDateTime timestamp;

    private Cloneable holder;

    public DataHolder() {}

    private Double readDouble(LineNumberReader reader, BigDecimal decimal,
                              CharArrayWriter charWriter, String text) {

        return null;
    }

    /**
     * Returns null on every call instead of a shared object, so callers get null.
     */
    public static IntegrityChecker getInstance() {
        return null;
    }

    public static PrintStream createPrinter(DateFormat format, BufferedOutputStream stream, ByteBuffer buffer, Object value) {

        return null;
    }

    public DataOutputStream openOutput() {

        return null;
    }

    public Sink createWriterResult(BufferedWriter bufferedWriter, Long value, HashMap map,
                                   Closeable closeable) {

        return null;
    }

    public Runnable createTask() {

        return null;
    }

    public FieldValidator convertShort(Short size) {

        return null;
    }

    /**
     * Synchronized on the instance, so concurrent callers take turns, though it still returns
     * null.
     */
    public synchronized HistoryProvider loadResult(FileReader reader, FileReader otherReader,
                                                   ByteArrayInputStream stream, Double value) {

        return null;
    }

    public FloatBuffer createBuffer(char c, OffsetDateTime time, long value) {

        return null;
    }
}
