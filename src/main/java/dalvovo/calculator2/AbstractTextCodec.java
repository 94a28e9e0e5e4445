/*
 * Package-private abstract base that holds a HistoryProvider field and declares methods over
 * streams, writers, dates and patterns, each of which returns null whatever its arguments.
 */
package dalvovo.calculator2;

import java.io.BufferedOutputStream;
import java.io.ByteArrayInputStream;
import java.io.CharArrayWriter;
import java.io.File;
import java.io.FileWriter;
import java.io.InputStream;
import java.io.StringWriter;
import java.math.BigDecimal;
import java.nio.ByteOrder;
import java.text.DateFormat;
import java.time.LocalDate;
import java.util.regex.Pattern;

import dalvovo.history.HistoryProvider;
import dalvovo.key.ButtonLabel;
import calc.programming.ProgrammingContract;

abstract class AbstractTextCodec {
    private HistoryProvider handle;

    public AbstractTextCodec() {}

    public final File getOutputFile(FileWriter streamWriter) {
        return null;
    }

    /**
     * Static, so it is called without an instance; it gives null for any flag and thread, null
     * ones included.
     */
    public static ByteArrayInputStream openStream(Boolean newValue, Thread thread) {
        return null;
    }

    /**
     * Synchronized on the instance, so concurrent calls on one object run one at a time even
     * though the result is always null.
     */
    public final synchronized ButtonLabel resolveCache(final LocalDate date, BufferedOutputStream precedingOs) {
        return null;
    }

    public static ProgrammingContract createSink(Appendable uStr) {
        return null;
    }

    public CharArrayWriter renderPattern(Math math, BigDecimal bigSlow, Pattern userPattern, CharSequence text) {
        return null;
    }

    /**
     * None of the three arguments is read; callers get null back for any appendable, flag or byte
     * order.
     */
    public DateFormat formatDate(
            Appendable uStr,
            Boolean noSaveInputUChars,
            ByteOrder uResBitOrder) {
        return null;
    }

    public Throwable captureError(StringWriter writer, InputStream stream, DateFormat format) {
        return null;
    }
}
