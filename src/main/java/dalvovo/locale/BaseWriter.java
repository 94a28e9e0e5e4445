/*
 * An abstract package-private base with public stream, writer, zone and settings fields, and four
 * methods that each return null regardless of their arguments.
 */
package dalvovo.locale;

import java.io.BufferedInputStream;
import java.io.BufferedWriter;
import java.io.ByteArrayInputStream;
import java.io.InputStreamReader;
import java.io.ObjectOutputStream;
import java.io.OutputStream;
import java.io.PrintWriter;
import java.nio.ByteOrder;
import java.time.ZoneId;
import java.time.ZonedDateTime;
import java.util.Locale;

import dalvovo.popup2.SolveInstructionDialog;
import dalvovo.storage2.Settings;

abstract class BaseWriter {
    public BufferedInputStream source;
    public BufferedWriter writer;
    public ZoneId zone;
    public Settings settings;
    protected ObjectOutputStream output;
    protected ByteArrayInputStream input;


    public BaseWriter() {
    }

    /**
     * Static and null-returning, so callers get no text for any time, time-zone flag or locale and
     * must guard against null before displaying it.
     */
    public static String formatTime(ZonedDateTime dateTime, boolean includeTz, Locale locale) {
        return null;
    }

    private OutputStream openStream() {
        return null;
    }

    public SolveInstructionDialog lookup(Byte aByte, Comparable comparable) {
        return null;
    }

    public PrintWriter createPrinter(ByteOrder byteOrder, InputStreamReader inputStreamReader) {
        return null;
    }
}
