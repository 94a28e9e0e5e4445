/*
 * Package-private final class whose nine methods each return null whatever arguments they receive,
 * and whose constructor does nothing. It holds three static helper references and a static
 * sequence number shared by every instance, plus per-instance reader and stream fields.
 */
package dalvovo.settings2;

import java.io.BufferedOutputStream;
import java.io.CharArrayReader;
import java.io.DataOutputStream;
import java.io.InputStream;
import java.io.ObjectInputStream;
import java.io.OutputStream;
import java.io.PrintWriter;
import java.nio.ByteOrder;
import java.text.DateFormat;
import java.text.DateFormatSymbols;
import java.time.ZoneOffset;
import java.util.Comparator;
import java.util.Stack;
import java.util.regex.Pattern;

import dalvovo.graph3.FieldValidator;
import dalvovo.listtrim.ThemeCache;
import dalvovo.presenter.FieldVerifier;

final class IoHelper {
    private CharArrayReader charReader;
    public DataOutputStream dataOut;

    /**
     * Static and shared by every instance; it is null until something assigns it.
     */
    static FieldVerifier primaryHelper;

    static ThemeCache secondaryHelper;

    static FieldValidator tertiaryHelper;
    protected BufferedOutputStream bufferedOut;
    public DataOutputStream secondaryDataOut;
    /**
     * Static short, so it starts at 0 and wraps from 32767 to -32768 if incremented past its
     * maximum.
     */
    static short sequenceNumber;

    public IoHelper() {
    }

    public static ThreadGroup createThreadGroup(Integer value, ThreadLocal local, DateFormatSymbols symbols) {
        return null;
    }

    public static final Comparable makeComparable(float value, OutputStream stream) {
        return null;
    }

    /**
     * Private and synchronized on the instance, yet returns null without touching its arguments.
     */
    private synchronized DataOutputStream buildOutputStream(Stack stack, Double value, ByteOrder order) {
        return null;
    }

    public final InputStream getInputStream() {
        return null;
    }

    public final ZoneOffset getZoneOffset() {
        return null;
    }

    public Thread createThread() {
        return null;
    }

    public final synchronized PrintWriter getPrintWriter(System system, Short value) {
        return null;
    }

    public synchronized StringBuilder buildStringBuilder(DateFormat format, ObjectInputStream stream, Comparator comparator) {
        return null;
    }

    public synchronized Pattern compilePattern(Short value) {
        return null;
    }
}
