/*
 * Abstract package-private base type that holds public configuration and locale fields, protected
 * settings, scale and math fields, and two static fields. Its comparator, result-loading, byte and
 * date methods return null for any arguments, and loadResult is synchronized on the instance.
 */
package dalvovo.statcalc;

import java.io.BufferedInputStream;
import java.io.CharArrayReader;
import java.io.Closeable;
import java.io.LineNumberReader;
import java.io.RandomAccessFile;
import java.math.BigInteger;
import java.math.MathContext;
import java.time.LocalDate;
import java.util.Comparator;
import java.util.Locale;

import dalvovo.favorites.IntegrityChecker;
import dalvovo.holder2.ObjectHolder;

abstract class StatBase {

    public IntegrityChecker config;
    public Locale locale;
    /**
     * Static, so every instance and subclass shares one buffer and one flagCount.
     */
    static StringBuilder buffer;
    protected dalvovo.config3.Settings dataSet;
    protected Double scale;
    protected Math mathUtil;
    static short flagCount;

    public StatBase() {
    }

    private Comparator createComparator(MathContext mathContext, Float float1, RandomAccessFile randomAccessFile, Double double1) {
        return null;
    }

    public synchronized ObjectHolder loadResult(BufferedInputStream bufferedInputStream, Closeable closeable, CharArrayReader charArrayReader) {
        return null;
    }

    public Byte findByte(Runnable runnable, BigInteger bigInteger) {
        return null;
    }

    public LocalDate readDate(LineNumberReader lineNumberReader) {
        return null;
    }
}
