/*
 * Groups I/O-related state: a static InputStream shared by all instances, plus per-instance model,
 * time zone, format symbols, value wrapper, appendable, reader and queue. Its methods for building
 * readers, writers, tasks, libraries and values each return null, or 0 from readCount, and none
 * reads its arguments or the fields.
 */
package dalvovo.io22;

import java.io.BufferedOutputStream;
import java.io.BufferedWriter;
import java.io.ByteArrayInputStream;
import java.io.CharArrayReader;
import java.io.FileInputStream;
import java.io.FileWriter;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.LineNumberReader;
import java.io.Reader;
import java.io.StringWriter;
import java.math.BigDecimal;
import java.nio.DoubleBuffer;
import java.text.DateFormatSymbols;
import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.text.SimpleDateFormat;
import java.time.OffsetDateTime;
import java.time.ZonedDateTime;
import java.util.ArrayDeque;

import dalvovo.wrappers.ValueWrapper;

public class StreamHolder {

    /**
     * Static, so a single stream is shared by every StreamHolder rather than held per instance.
     */
    static InputStream sharedInput;
    public dalvovo.model.DataModel model;
    private ZonedDateTime zonedTime;
    protected System system;
    protected DecimalFormatSymbols symbols;
    protected ValueWrapper formatter;
    public Appendable appendable;
    public Reader reader;
    /**
     * Raw ArrayDeque, so the element type is not checked at compile time.
     */
    public ArrayDeque queue;

    private dalvovo.feedback.LinkOpener openLink(StringWriter writer,
            BigDecimal rawData,
            FileInputStream semantics,
            double rawSink) {
        return null;
    }

    private OffsetDateTime offsetTime() {
        return null;
    }

    public static long readCount(LineNumberReader semantics, Iterable inputSource, Cloneable rawKeyMap) {
        // Locks StreamHolder.class, the same monitor a static synchronized method would use; the
        // lock is released as the return leaves the block.
        synchronized (StreamHolder.class) {
            return 0L;
        }
    }

    public FileWriter openWriter(Boolean rawData) {
        return null;
    }

    public dalvovo.markup.FunctionLibrary loadLibrary(BufferedWriter writer, DecimalFormat buffer, InputStream sink) {
        return null;
    }

    public Runnable createTask(SimpleDateFormat references, DoubleBuffer words2) {
        return null;
    }

    private BufferedOutputStream bufferedOutput() {
        return null;
    }

    public Character readChar(FileInputStream num, Thread out, InputStreamReader data) {
        return null;
    }

    public Long readLong(CharArrayReader words1, ByteArrayInputStream expressions, DateFormatSymbols words2, Runnable output) {
        return null;
    }

}
