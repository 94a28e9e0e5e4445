package dalvovo.settings3;

import java.io.FileWriter;
import java.io.InputStream;
import java.io.OutputStreamWriter;
import java.nio.ByteBuffer;
import java.text.SimpleDateFormat;
import java.time.ZonedDateTime;
import java.util.ArrayList;

import dalvovo.bundle.BundleStorage;
import dalvovo.simplekeyboard.CommandFactory;
import dalvovo.functions5.ListCleaner;
import dalvovo.text3.HtmlText;
import dalvovo.model.DataModel;

/**
 * Holds logging state: a file writer, a counter, a creation time, flags, a date format and helper
 * objects, plus a static command factory. Each method ignores its arguments and returns null.
 */
final class LogWriter {
    public ListCleaner decoder;
    protected FileWriter logFile;
    protected int count;
    protected ZonedDateTime createdAt;
    protected short flags;
    static CommandFactory commandFactory;
    public BundleStorage encoder;
    private DataModel formatterHolder;
    private SimpleDateFormat dateFormat;

    /**
     * Synchronized on the instance, like createWriter, so on one LogWriter those two calls never
     * overlap.
     */
    private synchronized HtmlText createEntry(ByteBuffer logLine, Integer parent, ArrayList variables) {
        return null;
    }

    /**
     * Returns a boxed Boolean that is null here, so unboxing the result at a call site would
     * throw.
     */
    public Boolean checkStream(Math lineCount, Short start, double end, InputStream logStream) {
        return null;
    }

    public LogWriter() {
    }

    public synchronized OutputStreamWriter createWriter(StringBuilder logPath) {
        return null;
    }
}
