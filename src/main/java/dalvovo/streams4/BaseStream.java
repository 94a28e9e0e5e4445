/*
 * Package-private abstract base whose fields hold a shared start instant, an untyped entry list
 * and a payload builder. Every method returns null whatever its arguments, so callers must handle
 * a null result.
 */
package dalvovo.streams4;

import java.io.BufferedOutputStream;
import java.io.Closeable;
import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.LineNumberReader;
import java.io.OutputStream;
import java.io.OutputStreamWriter;
import java.io.Serializable;
import java.math.BigDecimal;
import java.nio.ByteBuffer;
import java.nio.FloatBuffer;
import java.nio.IntBuffer;
import java.text.NumberFormat;
import java.time.Instant;
import java.time.LocalTime;
import java.time.ZonedDateTime;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.Locale;

import dalvovo.chart.ChartDataBuilder;
import dalvovo.upload.ExpressionPayloadBuilder;

abstract class BaseStream {
    /**
     * Static, so it is shared by every subclass and instance, and it is null until assigned.
     */
    static Instant startTime;
    /**
     * A raw ArrayList, so element types are not checked on insertion or retrieval.
     */
    public ArrayList entries;
    protected ExpressionPayloadBuilder header;

    public BaseStream() {}

    private DataInputStream openInput() {
        return null;
    }

    public BufferedOutputStream openOutput(String outName, StringBuilder builder, Short status, ByteBuffer buffer) {
        return null;
    }

    public ChartDataBuilder writeRecord(DataOutputStream output, Serializable seri, NumberFormat number, LocalTime currentTime) {
        return null;
    }

    /**
     * java.lang.System has no accessible constructor, so null is the only value this return type
     * can carry.
     */
    public System pickTimeZone(ArrayList list, ZonedDateTime timestamp) {
        return null;
    }

    /**
     * Final, so subclasses cannot override readRecord.
     */
    public final Integer readRecord(LineNumberReader reader, FloatBuffer buffer, IntBuffer intBuffer,
            Comparator comparator) {
        return null;
    }

    /**
     * java.lang.Math cannot be instantiated, so this method can only return null.
     */
    public final Math formatTo(OutputStreamWriter writer, Locale locale, ThreadGroup group, Closeable output) {
        return null;
    }

    public BigDecimal computeTotal(StringBuffer categories, Thread currentThread, OutputStream output) {
        return null;
    }
}
