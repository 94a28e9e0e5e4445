/*
 * Static logging front end. Each info, debug and warn method first checks isInfoEnabled and only
 * then hands the location and text to a swappable consumer field. That consumer prints a
 * timestamped "location: text" line to standard out for info and debug, or to standard error for
 * warn. The throwable variants also print the stack trace. As shown, isInfoEnabled returns false,
 * so every gated call returns before printing. The ...For overloads take a ByteString tag and pass
 * its get() value as the location, and error, logError and warnError route throwables into
 * warnWithThrowable.
 */
package dalvovo.util3;

import java.io.OutputStream;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.function.BiConsumer;

import dalvovo.encoding.ByteString;

public class AppLog {

    public static final boolean TRACE_ENABLED = false;
    public static final boolean DEBUG_ENABLED = false;
    /**
     * Shared formatter for the prefix on each printed line; Locale.US keeps digits and separators
     * fixed whatever the device locale is.
     */
    private static final SimpleDateFormat TIME_FORMAT = new SimpleDateFormat("HH:mm:ss:SSS", Locale.US);

    public static boolean logEnabled = false;
    public  static boolean printStackTraces = false;
    public static boolean fileLogging;

    private static String timestamp() {
        return TIME_FORMAT.format(new Date(System.currentTimeMillis()));
    }

    /**
     * The output sinks are public and mutable, so callers can replace them to redirect lines; the
     * enable check in the calling method still runs first.
     */
    public static BiConsumer<String, String> infoOut = (s, s2) -> System.out.println(timestamp() + " | " + s +
            ": " + s2);
    public static TriConsumer<String, String, Throwable> infoThrowableOut = (s, s2, thrw) -> {
        System.out.println(timestamp() + " | " + s +
                ": " + s2);
        thrw.printStackTrace(System.out);
    };
    public static void info(String location, String text) {
        if(!isInfoEnabled())
            return;

        infoOut.accept(location, text);
    }
    public static void infoWithThrowable(String location, String text, Throwable thrw) {
        if(!isInfoEnabled())
            return;
        infoThrowableOut.accept(location, text, thrw);
    }
    /**
     * The ...For variants call tag.get() before the enable check runs, so a null tag throws even
     * while logging is off.
     */
    public static void infoFor(ByteString tag, String text) {
        info(tag.get(), text);
    }
    public static BiConsumer<String, String> debugOut =
            (s, s2) -> System.out.println(timestamp() + " | " + s +
                    ": " + s2);
    public static TriConsumer<String, String, Throwable> debugThrowableOut = (s, s2, thrw) -> {
        System.out.println(timestamp() + " | " + s +
                ": " + s2);
        thrw.printStackTrace(System.out);
    };
    public static void debug(String location, String text) {
        if(!isInfoEnabled())
            return;

        debugOut.accept(location, text);
    }
    public static void debugWithThrowable(String location, String text, Throwable thrw) {
        if(!isInfoEnabled())
            return;

        debugThrowableOut.accept(location, text, thrw);
    }
    /**
     * Passes null text, so the printed line would read "location: null" followed by the stack
     * trace.
     */
    public static void debugError(String location, Throwable thrw) {
        debugWithThrowable(location, null, thrw);
    }
    public static void debugFor(ByteString tag, String text) {
        debug(tag.get(), text);
    }
    public static void warnWithThrowableFor(ByteString tag, String text, Throwable thrw) {
        warnWithThrowable(tag.get(), text, thrw);
    }
    public static void debugErrorFor(ByteString tag, Throwable thrw) {
        debugError(tag.get(), thrw);
    }
    public static void debugWithThrowableFor(ByteString tag, String text, Throwable thrw) {
        debugWithThrowable(tag.get(), text, thrw);
    }
    /**
     * Both trace methods discard their arguments; nothing is printed or stored.
     */
    public static void trace(String text) {

    }
    public static void traceError(Throwable thrw) {

    }
    /**
     * Each level check returns a constant false, whatever the flag fields above hold.
     */
    public static boolean isDebugEnabled() {
        return  false;
    }
    public static boolean isInfoEnabled() {
        return false;
    }
    public static boolean isWarnEnabled() {
        return false;
    }

    public static BiConsumer<String, String> warnOut =
            (s, s2) -> System.err.println(timestamp() + " | " + s +
                    ": " + s2);
    public static TriConsumer<String, String, Throwable> warnThrowableOut =
            (s, s2, thrw) -> {
                System.err.println(timestamp() + " | " + s +
                        ": " + s2);
                thrw.printStackTrace(System.err);
            };
    public static void warn(String location, String text) {
        if(!isInfoEnabled())
            return;

        warnOut.accept(location, text);
    }
    public static void warnWithThrowable(String location, String text, Throwable thrw) {
        if(!isInfoEnabled())
            return;

        warnThrowableOut.accept(location, text, thrw);
    }
    /** Special (store-less) builds skip remote messages and update prompts; this build is not one. */
    public static boolean isSpecialBuild() {
        return false;
    }

    /** Logs an error as a warning. */
    public static void logError(String location, Throwable thrw) {
        warnError(location, thrw);
    }

    /**
     * Uses the message when present and otherwise the simple class name; for example, a
     * NullPointerException with no message becomes "location: NullPointerException", followed by
     * its trace.
     */
    public static void warnError(String location, Throwable thrw) {
        warnWithThrowable(location,
                thrw.getMessage() == null ? thrw.getClass().getSimpleName() : thrw.getMessage(),
                thrw);
    }
    /**
     * Error-level logging; goes out as a warning with its throwable.
     */
    public static void error(String location, Throwable thrw) {
        warnError(location, thrw);
    }
    /**
     * Verbose logging; goes out at debug level.
     */
    public static void verbose(String location, String text) {
        debug(location, text);
    }
    public static void warnFor(ByteString tag, String text) {
        warn(tag.get(), text);
    }
    /**
     * Unlike warnError, this passes only the message or class name to warn, so no stack trace is
     * printed.
     */
    public static void warnErrorFor(ByteString tag, Throwable thrw) {
        warn(tag.get(),
                thrw.getMessage() == null ? thrw.getClass().getSimpleName() : thrw.getMessage());
    }

    protected OutputStream stream;
    public System system;
}
