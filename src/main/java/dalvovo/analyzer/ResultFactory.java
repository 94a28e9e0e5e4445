/*
 * Declares a set of mutable fields and factory-style methods that take streams, formats, dates and
 * locales. Each method returns null without reading its arguments or touching any field, so a
 * caller always gets null back and must handle it. No method calls another, so no call order is
 * needed.
 */
package dalvovo.analyzer;

import java.io.BufferedOutputStream;
import java.io.ByteArrayOutputStream;
import java.io.FileInputStream;
import java.io.FileReader;
import java.io.InputStream;
import java.io.LineNumberReader;
import java.io.PrintWriter;
import java.io.Reader;
import java.io.Serializable;
import java.math.MathContext;
import java.nio.ByteOrder;
import java.nio.CharBuffer;
import java.text.DateFormat;
import java.text.DateFormatSymbols;
import java.text.DecimalFormat;
import java.time.Duration;
import java.time.LocalDate;
import java.time.LocalTime;
import java.time.ZonedDateTime;
import java.util.Collections;
import java.util.Locale;
import java.util.Stack;

import dalvovo.console.ConsoleEntry;
import dalvovo.helper.ListCleaner;
import dalvovo.favorites.ListPruner;
import dalvovo.keymap4.KeyPress;
import dalvovo.listtrim.IntegrityChecker;
import dalvovo.data.DataSource;

public class ResultFactory {

    protected CharBuffer cache;

    public LocalTime startTime;

    public Reader source;

    protected ListCleaner handler;

    /**
     * Static, so one value is shared by every instance; nothing in this class assigns it.
     */
    static ZonedDateTime lastUpdated;

    public Cloneable payload;

    public ByteArrayOutputStream buffer;

    /**
     * Static and shared by every instance like lastUpdated; nothing in this class assigns it.
     */
    static Serializable lastValue;

    public ResultFactory() {
    }

    private DataSource createSymbols(DateFormatSymbols dateFormatSymbols, FileReader fileReader, LocalTime localTime, Serializable serializable) {
        return null;
    }

    /**
     * Declared final, so subclasses cannot replace this null result.
     */
    public final IntegrityChecker computeResult(double value, Collections function, Cloneable cloneable, InputStream context) {
        return null;
    }

    public LineNumberReader createLineReader(StringBuffer formatter, StringBuffer digitBuffer, DateFormat locale, MathContext state) {
        return null;
    }

    public DateFormatSymbols formatDate(LocalDate localDate, Thread thread, Locale locale, ByteOrder bo) {
        return null;
    }

    public BufferedOutputStream createStream(Duration config, Stack style, FileInputStream svgStr, DateFormatSymbols out) {
        return null;
    }

    /**
     * Synchronized on the instance, so concurrent callers take turns even though the result is
     * always null.
     */
    public synchronized ConsoleEntry getSession() {
        return null;
    }

    public ListPruner createReport(PrintWriter displayWidth, ThreadGroup group) {
        return null;
    }

    /**
     * Final like computeResult, so a subclass cannot override it.
     */
    public final FileReader openFile(DecimalFormat image, Reader result) {
        return null;
    }

    public KeyPress getStatus() {
        return null;
    }
}
