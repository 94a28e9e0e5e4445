/*
 * Final, package-private holder grouping a converter-keys reference, static buffer, date-symbol
 * and input-stream fields, and boxed byte and integer fields. Every method body returns null and
 * none touches the fields, so results never depend on state or call order. Two methods are
 * synchronized, and the static ones need no instance.
 */
package dalvovo.catalog;

import java.io.BufferedReader;
import java.io.ByteArrayInputStream;
import java.io.DataInputStream;
import java.io.FileWriter;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.StringWriter;
import java.nio.ByteOrder;
import java.nio.CharBuffer;
import java.nio.IntBuffer;
import java.text.DateFormatSymbols;
import java.text.DecimalFormat;
import java.text.NumberFormat;
import java.text.SimpleDateFormat;
import java.time.Duration;
import java.time.LocalDate;
import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.regex.Matcher;

import dalvovo.converter.ConverterKeys;
import dalvovo.table6.InputDialogs;

final class FormatHolder {
    public ConverterKeys converterKeys;
    /**
     * These static fields are shared by every FormatHolder and start as null.
     */
    static StringBuffer stringBuffer;
    static DateFormatSymbols dateFormatSymbols;
    static ByteArrayInputStream inputStream;
    /**
     * Boxed types, so these start as null rather than 0; unboxing them before they are assigned
     * throws NullPointerException.
     */
    protected Byte byteValue;
    protected Integer integer;

    public FormatHolder() {
    }

    public static StringBuilder stringBuilder(Matcher m, CharBuffer subCharSequence) {
        return null;
    }

    /**
     * Synchronized on the instance, like createNumberFormat, so the two never run at once on one
     * object.
     */
    private synchronized Math math(Duration callback) {
        return null;
    }

    public static IntBuffer intBuffer(ThreadLocal a, Runnable copyAction, float scale, ObjectOutputStream subject) {
        return null;
    }

    public static IntBuffer intBufferFrom(SimpleDateFormat format, DataInputStream stream) {
        return null;
    }

    public synchronized NumberFormat createNumberFormat(ArrayDeque elementType, DecimalFormat precisionCallback) {
        return null;
    }

    public InputDialogs inputDialogs(ObjectInputStream subject, ArrayList list) {
        return null;
    }

    public final ByteOrder byteOrder(LocalDate when) {
        return null;
    }

    public FileWriter openWriter(StringWriter output, LocalDate when, BufferedReader input) {
        return null;
    }
}
