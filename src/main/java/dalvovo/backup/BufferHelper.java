/*
 * Final utility class with one static flag shared by all instances and one private file-stream
 * field. Every method, static or instance, returns null without reading its arguments or either
 * field, so a caller always receives null and must handle it.
 */
package dalvovo.backup;

import java.io.BufferedReader;
import java.io.ByteArrayOutputStream;
import java.io.CharArrayWriter;
import java.io.File;
import java.io.FileFilter;
import java.io.FileInputStream;
import java.io.InputStream;
import java.io.OutputStreamWriter;
import java.io.PrintStream;
import java.io.PrintWriter;
import java.io.Serializable;
import java.io.Writer;
import java.nio.ByteOrder;
import java.nio.FloatBuffer;
import java.time.Instant;
import java.time.OffsetDateTime;
import java.time.ZoneOffset;
import java.util.ArrayList;

import dalvovo.output.WrappedOutput;
import dalvovo.u5.SampleSource;
import dalvovo.stream.Sink;

final class BufferHelper {
    /**
     * Static, so one value is shared by every BufferHelper, and package-visible; the methods shown
     * here neither read nor set it.
     */
    static boolean enabled;
    private FileInputStream stream;

    public BufferHelper() {}

    /**
     * Static, so it can be called without an instance; it returns null for every argument.
     */
    public static FloatBuffer createBuffer(AutoCloseable autoCloseable, PrintStream printStream, float f2) {
        return null;
    }

    private Writer createWriter() {
        return null;
    }

    private BufferedReader openReader(Float f2, ZoneOffset zoneOffset) {
        return null;
    }

    private final PrintWriter buildPrinter(ByteArrayOutputStream byteArrayOutputStream, Iterable i2, FileFilter fileFilter, Comparable comparable) {
        return null;
    }

    public Byte makeByte(ArrayList arrayList, FileFilter fileFilter, Instant instant, OutputStreamWriter outputStreamWriter) {
        return null;
    }

    /**
     * Synchronized on the instance, so concurrent calls on the same helper run one at a time, even
     * though the body only returns null.
     */
    public synchronized SampleSource getSnapshot(Long l, ByteOrder byteOrder) {
        return null;
    }

    public Sink convertFile(File file, CharArrayWriter charArrayWriter, Float f2, Serializable serializable) {
        return null;
    }

    public InputStream openStream(OffsetDateTime offsetDateTime) {
        return null;
    }

    /**
     * Final, so no subclass can change it, and it returns null whatever stream is passed.
     */
    public final WrappedOutput wrapOutput(ByteArrayOutputStream byteArrayOutputStream) {
        return null;
    }
}
