/*
 * Abstract base that gives subclasses a protected ShortBuffer and a no-argument constructor. Its
 * methods return fixed results: null from parseNumber, getFormatter, readLines, obtainLongBuffer
 * and createConverter, and 0.0 from scaleValue. None of them reads its parameters or the buffer,
 * so callers get the same value whatever they pass. getFormatter is synchronized on the instance.
 */
package dalvovo.editors;

import java.io.DataInputStream;
import java.io.PrintStream;
import java.io.StringReader;
import java.math.RoundingMode;
import java.nio.DoubleBuffer;
import java.nio.LongBuffer;
import java.nio.ShortBuffer;
import java.time.ZoneOffset;
import java.util.ArrayList;
import java.util.Locale;
import java.util.Stack;

import dalvovo.console.HistoryStore;
import dalvovo.listtrim.ThemeCache;

abstract class ConversionBase {
    protected ShortBuffer shortBuffer;

    public ConversionBase() {}

    public Number parseNumber (Stack paramStack, byte paramByte, Runnable paramRunnable, Throwable paramThrowable)  { return null; }
    public double scaleValue (long paramLong, Cloneable paramCloneable)  { return 0.0D; }
    public synchronized HistoryStore getFormatter (Locale paramLocale)  { return null; }
    public ArrayList readLines (StringReader paramStringReader, StringBuilder paramStringBuilder, DataInputStream paramDataInputStream, PrintStream paramPrintStream)  { return null; }
    private LongBuffer obtainLongBuffer ()  { return null; }
    public static ThemeCache createConverter (RoundingMode paramRoundingMode, StringBuffer paramStringBuffer, ZoneOffset paramZoneOffset, DoubleBuffer paramDoubleBuffer)  { return null; }
}
