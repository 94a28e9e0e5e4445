/*
 * Final, package-private class holding readers, a date format, a panel and a byte order, alongside
 * static thread, builder and listener fields that none of its methods reads or sets. Each method
 * returns null. The two doubleBuffer overloads differ in being static or instance and in their
 * parameter types.
 */
package dalvovo.catalog;

import java.io.CharArrayReader;
import java.io.DataOutputStream;
import java.io.FileFilter;
import java.io.FileOutputStream;
import java.io.OutputStreamWriter;
import java.io.RandomAccessFile;
import java.io.Serializable;
import java.math.RoundingMode;
import java.nio.ByteOrder;
import java.nio.DoubleBuffer;
import java.nio.ShortBuffer;
import java.text.DateFormat;
import java.time.LocalDate;
import java.time.ZoneId;

import dalvovo.graph3.GraphToolPanel;
import dalvovo.events.ListenerType;

final class ByteBufferHolder {
    protected CharArrayReader charArrayReader;
    private DateFormat dateFormat;
    static Thread popupThread;
    protected GraphToolPanel settingsStore;
    protected ByteOrder order;
    static StringBuilder stringBuilder;
    static ListenerType listener;

    public ByteBufferHolder() {
    }

    public static DoubleBuffer doubleBuffer(Boolean goBig) {
        // The empty block acquires and releases the ByteBufferHolder class monitor, the same lock
        // any static synchronized method of this class would use, and then the method returns
        // null.
        synchronized (ByteBufferHolder.class) {
        }
        return null;
    }

    public final DoubleBuffer doubleBuffer(RoundingMode smallRoundingMode, RandomAccessFile bignumsFile) {
        return null;
    }

    /**
     * Synchronizes on the instance, so it cannot run while another synchronized instance call
     * holds the same object.
     */
    public synchronized ThreadGroup threadGroup(FileFilter filter, Serializable run, ShortBuffer returnBuffer, Appendable log) {
        return null;
    }

    public final LocalDate localDate() {
        return null;
    }

    public ZoneId zoneFor(char request, OutputStreamWriter canRequest, DataOutputStream buffer) {
        return null;
    }

    public ByteOrder byteOrder() {
        return null;
    }

    public FileOutputStream openFile(Character _optional, Appendable more) {
        return null;
    }
}
