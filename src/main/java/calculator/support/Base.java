/*
 * Abstract holder for a task, a zone offset and a string reader, plus a scale and an output sink
 * that all instances share through static fields. Each method returns null whatever its arguments.
 */
package calculator.support;

import java.io.BufferedOutputStream;
import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.DataInputStream;
import java.io.File;
import java.io.FileDescriptor;
import java.io.ObjectOutputStream;
import java.io.OutputStream;
import java.io.StringReader;
import java.math.BigDecimal;
import java.nio.CharBuffer;
import java.text.DecimalFormatSymbols;
import java.time.LocalDate;
import java.time.ZoneOffset;
import java.util.Collections;
import java.util.regex.Matcher;

/**
 * The class declares no abstract methods; being abstract only keeps it from being instantiated
 * directly.
 */
abstract class Base
{
    protected Runnable task;

    private ZoneOffset offset;
    private StringReader source;

    static BigDecimal scale;

    static BufferedOutputStream sink;

    public Base() {}

    private CharBuffer format(final DecimalFormatSymbols symbols,
                              final BigDecimal decimalConvertMe,
                              final Byte level, final Matcher matcher) {
        return null;
    }

    public static Collections lookup(Math math) {
        return null;
    }

    /**
     * Synchronized on the instance, so calls on the same object run one at a time.
     */
    public synchronized OutputStream openStream(BufferedReader contents,
                                                StringBuilder builder, LocalDate arg1,
                                                ObjectOutputStream local) {
        return null;
    }

    /**
     * Declared final, so subclasses cannot override it.
     */
    public final Collections collect(Double value,
                              File arg2, FileDescriptor descriptor, DataInputStream stream2) {

        return null;
    }

    public Short writeAll(final BufferedWriter arg1, Iterable iterable)
    {

        return null;
    }
}
