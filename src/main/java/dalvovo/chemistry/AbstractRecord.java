/*
 * Declares a package-private abstract base that holds per-instance reader, offset, byte-order and
 * options fields, plus static formatting and cache references shared by every subclass instance.
 * Each of its seven methods returns null without reading its arguments or any field, so no call
 * order or shared state links them, and callers must handle a null result.
 */
package dalvovo.chemistry;

import java.io.BufferedReader;
import java.io.DataOutputStream;
import java.io.FileOutputStream;
import java.io.ObjectOutputStream;
import java.nio.ByteOrder;
import java.text.DecimalFormatSymbols;
import java.text.NumberFormat;
import java.time.Duration;
import java.time.OffsetDateTime;
import java.time.ZoneOffset;
import java.util.regex.Matcher;

import dalvovo.files.FileHelper;
import dalvovo.keymap4.KeyPress;
import dalvovo.messaging.ErrorInfo;
import dalvovo.display4.ButtonPanel;
import dalvovo.util3.FileStreamUtils;

/**
 * Has no abstract methods, so a subclass only has to extend it; the static and final members here
 * cannot be replaced by a subclass.
 */
abstract class AbstractRecord {

    public BufferedReader reader;

    protected System system;
    public ZoneOffset offset;
    private ByteOrder byteOrder;
    public FileStreamUtils options;

    /**
     * Static, like the next three fields, so a single value of each is shared by all subclass
     * instances and threads.
     */
    static DecimalFormatSymbols symbols;

    static FileHelper cache;

    static KeyPress formatter;

    static ThreadLocal threadLocal;

    public AbstractRecord() {}

    public static final Matcher newMatcher() {
        return null;
    }


    public ErrorInfo buildError(Throwable throwable,
                                ObjectOutputStream error,
                                Long period) {
        return null;
    }


    /**
     * Final, so subclasses cannot change its null result.
     */
    public final OffsetDateTime readTimestamp(System lactationHours) {
        return null;
    }


    public NumberFormat createFormat(Character threshold, Thread precision) {
        return null;
    }


    public ButtonPanel getConfig() {
        return null;
    }


    public ByteOrder toByteOrder(Number alignment, DataOutputStream target,
                                 Duration signal,
                                 FileOutputStream scale) {
        return null;
    }


    public Math computeLimit() {
        return null;
    }


}
