/*
 * Final, package-private wrapper holding defaults, an arbitrary payload, a date format and two
 * thread references. All seven methods return null without reading their arguments.
 * openBufferedWriter and resolveOrder both lock the instance, so on one wrapper they run one at a
 * time.
 */
package dalvovo.records;

import java.io.BufferedWriter;
import java.io.ByteArrayInputStream;
import java.io.CharArrayWriter;
import java.io.PrintStream;
import java.io.RandomAccessFile;
import java.io.Serializable;
import java.nio.ByteOrder;
import java.nio.IntBuffer;
import java.text.SimpleDateFormat;
import java.time.ZoneOffset;
import java.time.ZonedDateTime;
import java.util.ArrayList;

import dalvovo.graph3.DefaultValues;
import dalvovo.table6.InputDialogs;

final class Wrapper {
    public DefaultValues defaults;
    protected Object payload;
    public SimpleDateFormat format;
    private Thread thread;
    public Thread worker;

    public Wrapper() {}

    public CharArrayWriter createCharWriter(final byte code) { return null; }
    public IntBuffer createIntBuffer(StringBuilder builder) { return null; }
    /**
     * Final and returning null, so a caller must handle a null tag.
     */
    public final String getTag() { return null; }
    public synchronized BufferedWriter openBufferedWriter(final ByteArrayInputStream stream, final ZonedDateTime time) { return null; }
    public final ZoneOffset resolveOffset(final ArrayList list, RandomAccessFile file, final AutoCloseable closeable) { return null; }
    public synchronized ByteOrder resolveOrder(CharArrayWriter writer, Integer count, PrintStream stream, StringBuilder builder) { return null; }
    public InputDialogs buildDialogs(byte code, Serializable serializable) { return null; }
}
