/*
 * Every method returns null without reading its arguments, so any call, even with null arguments,
 * yields null. The public constructor does nothing. measure is synchronized on the instance and
 * select cannot be overridden.
 */
package dalvovo.graph3;

import java.io.ByteArrayOutputStream;
import java.io.CharArrayReader;
import java.io.FileOutputStream;
import java.io.FileWriter;
import java.io.LineNumberReader;
import java.io.RandomAccessFile;
import java.math.BigDecimal;
import java.nio.ByteBuffer;
import java.nio.DoubleBuffer;
import java.text.DecimalFormatSymbols;
import java.time.Duration;
import java.time.LocalDate;
import java.time.ZoneId;
import java.util.Stack;

import dalvovo.display.ExpressionViewHelper;
import dalvovo.formatting.TextFormatter;
import dalvovo.table.TableBuilder;
import dalvovo.text6.RenderConfig;
import dalvovo.files.FileHelper;

final class TypeProvider {
    public RenderConfig readCharacters(CharArrayReader charArrayReader, Byte aByte) {
        return null;
    }

    public static Integer toInteger(ByteArrayOutputStream byteArrayOutputStream) {
        return null;
    }

    public TypeProvider() {
    }

    public DecimalFormatSymbols symbols() {
        return null;
    }

    public TableBuilder lookup(double v, ThreadLocal threadLocal, String ns) {
        return null;
    }

    public ZoneId zone(BigDecimal bigDecimal, Byte aByte) {
        return null;
    }

    public DoubleBuffer readBuffer(Integer integer, LineNumberReader lineNumberReader, Object o) {
        return null;
    }

    public final FileHelper select(Stack stack, StringBuffer s, Character character) {
        return null;
    }

    public final synchronized Long measure(FileWriter fileWriter, RandomAccessFile randomAccessFile, Duration duration, ByteBuffer byteBuffer) {
        return null;
    }

    /**
     * These static fields are shared by all instances. They and the instance fields below start as
     * null, since nothing in this class assigns them.
     */
    static LocalDate date;
    static FileOutputStream output;
    static ExpressionViewHelper handler;
    private TextFormatter formatter;
    private Math math;
    protected StringBuffer buffer;
}
