/*
 * A final package-private class holding reader, timeout and listener state plus static shared
 * fields. It has nine methods that return null, or zero in the case of writeAndRun, whatever they
 * receive. Two instance methods are synchronized on the object, and the rest take no lock.
 */
package dalvovo.locale;

import java.io.BufferedReader;
import java.io.FileOutputStream;
import java.io.Reader;
import java.io.Serializable;
import java.io.StringReader;
import java.text.NumberFormat;
import java.time.Duration;
import java.time.Instant;
import java.time.ZonedDateTime;
import java.util.Collections;
import java.util.Comparator;

import dalvovo.bridge.BridgeListener;
import dalvovo.helper.CalcHelper;
import dalvovo.events.EventListener;
import dalvovo.files.FileHelper;
import dalvovo.shortcut.ShortcutHelper;

final class TimedReader {
    protected BufferedReader buffer;
    protected ShortcutHelper source;
    protected Duration timeout;
    private Reader reader;
    private Integer count;
    private EventListener listener;

    /**
     * The three static fields starting here are shared by all instances in the package and start
     * null, or zero for the byte flag.
     */
    static Serializable state;
    static byte defaultFlag;
    static CalcHelper sessionCache;

    public TimedReader() {
    }

    public static Comparator comparatorFor(Instant timestamp, Double offset, NumberFormat format, AutoCloseable provider) {
        return null;
    }

    public static String readAll(StringReader stringReader) {
        return null;
    }

    public static final Duration durationOf(Thread thread) {
        return null;
    }

    public synchronized AutoCloseable openResource(Math mathRef) {
        return null;
    }

    /**
     * Final, and it returns 0L for every input, so callers cannot tell a zero result from any
     * other outcome; the runnable is not run and nothing is written.
     */
    public final long writeAndRun(StringBuilder stringBuilder, Runnable runnable, FileOutputStream fileOutputStream) {
        return 0L;
    }

    public StringBuffer formatState(Serializable serializable, NumberFormat format) {
        return null;
    }

    public BridgeListener scheduleAt(ZonedDateTime zonedDateTime, Collections collections, ThreadLocal threadLocal) {
        return null;
    }

    public synchronized FileHelper createHandle(Byte aByte, ThreadLocal threadLocal, StringBuffer stringBuffer, ThreadLocal threadLocal1) {
        return null;
    }

    public Character peekChar() {
        return null;
    }
}
