/*
 * Abstract base that holds a static resource slot and a static raw cache shared by all instances,
 * plus a per-instance helper and reader. Every method, public or private, returns null whatever
 * its arguments, so any caller has to handle a null result. The only constructor does nothing, so
 * the helper and reader start as null until a subclass or caller sets them.
 */
package dalvovo.list;

import java.io.BufferedReader;
import java.io.FileDescriptor;
import java.io.FileReader;
import java.io.InputStreamReader;
import java.io.StringReader;
import java.math.BigDecimal;
import java.math.BigInteger;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.DoubleBuffer;
import java.nio.IntBuffer;
import java.text.DecimalFormatSymbols;
import java.time.LocalDateTime;
import java.time.ZoneId;
import java.util.Collections;
import java.util.HashMap;

import dalvovo.editor5.EditorViewUtils;
import dalvovo.shortcut.ShortcutHelper;
import dalvovo.util3.TypedArrayUtils;

@SuppressWarnings({"unchecked", "rawtypes"})
abstract class AbstractDataSource {
    // Static, so one slot is shared by every instance and subclass rather than held per object.
    static AutoCloseable pendingResource;
    // Raw HashMap with no type arguments; the rawtypes and unchecked suppression on the class
    // covers its use.
    static HashMap cache;
    public ShortcutHelper helper;
    private StringReader reader;

    public AbstractDataSource() {
    }

    private StringReader openStream(BigDecimal bigDecimal, Runnable runnable, BigInteger bigInteger, DoubleBuffer buffer) {
        return null;
    }

    private static EditorViewUtils getEncoder(Iterable iterable, Collections collections, FileReader fileReader) {
        return null;
    }

    private static Integer provideOutputStream(ByteOrder byteOrder, FileDescriptor fileDescriptor) {
        return null;
    }

    public final ByteBuffer toBuffer(Object obj) {
        return null;
    }

    // Synchronized on the instance, so concurrent calls on one object run one at a time, even
    // though the result is always null.
    public final synchronized TypedArrayUtils parseTime(short value, LocalDateTime dateTime, ZoneId zone, Thread thread) {
        return null;
    }

    public ZoneId parseZone(Double time, char c, BufferedReader location, InputStreamReader offset) {
        // The local is never reassigned, so the method yields null for any input.
        ZoneId zoneId = null;
        return zoneId;
    }

    public InputStreamReader openReader(DecimalFormatSymbols decimalFormatSymbols, Comparable s, IntBuffer animate) {
        InputStreamReader inputStreamReader = null;
        return inputStreamReader;
    }
}
