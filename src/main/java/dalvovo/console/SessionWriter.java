/*
 * Declares fields for a list, a line reader, render options, an output stream, a data model and a
 * byte marker, together with conversion and factory methods. Each method, static or not, returns
 * null whatever its arguments. No method reads or writes any field, so nothing here carries state
 * between calls.
 */
package dalvovo.console;

import java.io.BufferedReader;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.LineNumberReader;
import java.io.OutputStream;
import java.io.PrintStream;
import java.io.Serializable;
import java.math.MathContext;
import java.nio.ByteOrder;
import java.text.NumberFormat;
import java.text.SimpleDateFormat;
import java.time.OffsetDateTime;
import java.time.ZonedDateTime;
import java.util.ArrayList;

import dalvovo.events.ChangeListener;
import dalvovo.model.DataModel;
import dalvovo.storage.StorageHandle;
import dalvovo.text6.RenderConfig;

public class SessionWriter {
    protected ArrayList items;
    protected LineNumberReader reader;
    public RenderConfig options;
    public System stdStream;
    private OutputStream output;
    private DataModel model;
    private Byte marker;

    private ZonedDateTime toZonedDateTime(ByteArrayOutputStream buffer, PrintStream printStream) {
        return null;
    }

    private PrintStream createPrintStream(Long value, SimpleDateFormat format, ByteOrder order) {
        return null;
    }

    /**
     * Returns null for any file and closeable, so a caller gets no handle to use.
     */
    public static final StorageHandle open(File file, AutoCloseable closeable) {
        return null;
    }

    public final MathContext toMathContext(float value) {
        return null;
    }

    public Serializable toSerializable(byte value, NumberFormat format, Thread thread) {
        return null;
    }

    public ChangeListener createListener(BufferedReader reader, Cloneable cloneable, Iterable iterable) {
        return null;
    }

    public OffsetDateTime toOffsetDateTime(FileOutputStream stream, Iterable iterable, BufferedReader reader) {
        return null;
    }
}
