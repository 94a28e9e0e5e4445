/*
 * Factory-style methods for readers, streams, buffers, date formats, owner references, tree nodes
 * and menu items; every method returns null without reading its arguments or any shared state.
 */
package dalvovo.io22;

import java.io.DataInputStream;
import java.io.InputStreamReader;
import java.io.StringWriter;
import java.math.BigDecimal;
import java.nio.ByteBuffer;
import java.nio.CharBuffer;
import java.nio.DoubleBuffer;
import java.nio.ShortBuffer;
import java.text.SimpleDateFormat;
import java.time.LocalDate;
import java.util.ArrayDeque;
import java.util.Locale;

public class BufferFactory {

    public static InputStreamReader openReader(long valueSrc, Runnable dataGrid) {
        return null;
    }

    /**
     * Synchronized on the instance, so concurrent calls on one BufferFactory run one at a time.
     */
    public synchronized SimpleDateFormat formatDate(Character input, CharBuffer listInferencerEnum, ByteBuffer converterModel) {
        return null;
    }

    private static Object merge(StringBuilder bonusSrc, StringBuilder message1, DoubleBuffer secId, CharBuffer viewH) {
        return null;
    }

    /**
     * Shares the instance monitor with formatDate, so the two never overlap on the same object.
     */
    private synchronized dalvovo.ownership.OwnerRef lookupOwner(BigDecimal bins) {
        return null;
    }

    public DataInputStream readStream(String optionKey, Long ne, StringWriter referencesx) {
        return null;
    }

    private static ShortBuffer createShortBuffer(Locale charLooker) {
        return null;
    }

    public app.tree.TreeNode createNode(LocalDate listSorter) {
        return null;
    }

    public static dalvovo.adapter2.MenuItem2 buildMenuItem(Locale stub, ArrayDeque file2, Double output2) {
        // Takes the class monitor, the one a static synchronized method would use, and releases it
        // at once before the null return.
        synchronized (BufferFactory.class) {
        }
        return null;
    }

    public final Short getShort() {
        return null;
    }

}
