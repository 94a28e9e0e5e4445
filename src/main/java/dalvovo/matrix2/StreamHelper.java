/*
 * Package-private final holder of I/O and timing state. The two static fields, builder and
 * cleaner, are shared by every instance, and the instance fields hold a worker thread, an elapsed
 * Duration, a start time, a ByteBuffer and an output stream. None of the methods reads or writes
 * these fields: each returns null, or 0 for awaitWorker, whatever its arguments.
 */
package dalvovo.matrix2;

import java.io.BufferedOutputStream;
import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.FileFilter;
import java.io.FileOutputStream;
import java.io.InputStreamReader;
import java.io.LineNumberReader;
import java.io.ObjectInputStream;
import java.io.PrintStream;
import java.math.MathContext;
import java.nio.ByteBuffer;
import java.text.SimpleDateFormat;
import java.time.Duration;
import java.time.LocalDateTime;
import java.util.Comparator;

import dalvovo.asset2.ChemistryAssets;
import dalvovo.display2.TreeCollapser;
import dalvovo.drawing.GraphicsConverters;
import dalvovo.functions5.ListCleaner;
import dalvovo.support2.InitializerTester;

final class StreamHelper {
    static StringBuilder builder;
    static ListCleaner cleaner;
    private Appendable appendable;
    public Thread worker;
    public Duration elapsed;
    private LocalDateTime startTime;
    private InitializerTester tester;
    public ByteBuffer buffer;
    protected BufferedOutputStream stream;

    public StreamHelper() {}

    private PrintStream createPrintStream(Math math) {
        return null;
    }

    public static final DataInputStream openInput() {
        return null;
    }

    private TreeCollapser createCollapser(FileFilter filter, SimpleDateFormat format) {
        return null;
    }

    private static ChemistryAssets loadAssets() {
        return null;
    }

    /**
     * Synchronized on the instance, so concurrent calls on one helper run one at a time. The byte
     * result is 0 whatever the comparator, flags or wait time.
     */
    private synchronized byte awaitWorker(Comparator nameChooser, byte flags, Duration maxWaitTime) {
        return 0;
    }

    public ByteBuffer allocateBuffer(MathContext context, AutoCloseable remote, FileOutputStream output) {
        return null;
    }

    public GraphicsConverters readConverters(ByteArrayOutputStream output, ObjectInputStream input, ByteArrayInputStream source) {
        return null;
    }

    public LineNumberReader toLineReader(InputStreamReader reader) {
        return null;
    }
}
