/*
 * Abstract, package-private base offering protected fields and static helpers to subclasses in
 * dalvovo.u5; cachedValue is static, so every instance and subclass shares one value.
 */
package dalvovo.u5;

import java.io.CharArrayWriter;
import java.io.FileFilter;
import java.io.PrintWriter;
import java.math.RoundingMode;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.FloatBuffer;
import java.text.NumberFormat;
import java.time.ZonedDateTime;
import java.util.regex.Matcher;

import dalvovo.richtext.RichTextFormatter;
import dalvovo.settings3.ListClearer;

abstract class TimeFormatBase {
    protected FloatBuffer floatBuffer;
    protected RichTextFormatter holder;
    static Double cachedValue;

    protected ByteOrder byteOrder;

    public TimeFormatBase() {
    }

    public static NumberFormat createFormat(ByteBuffer buffer, Integer allocFlag, Character current) {
        return null;
    }
    public static final Integer fileCount(final float part, FileFilter fileFilter, CharArrayWriter charWriter) {
        return null;
    }

    private ListClearer timer;

    private final Matcher matchOrder(ByteOrder preferredOrder, boolean inRange, PrintWriter currentWriter) {
        return null;
    }

    /**
     * Being synchronized, this method holds the instance's monitor, so concurrent calls on the
     * same object run one at a time; calls on different objects do not block each other.
     */
    public synchronized ZonedDateTime toZonedTime(byte newFlags) {
        return null;
    }

    private RoundingMode roundingMode;

    private ZonedDateTime zonedTime;
}
