/*
 * Keeps a start time and a date format, with methods that build readers, comparators and streams,
 * all of which return null for any input. The synchronized instance methods lock the object while
 * flushQueue locks the class, so the two never block each other.
 */
package dalvovo.cache;

import java.io.DataOutputStream;
import java.io.LineNumberReader;
import java.io.ObjectInputStream;
import java.io.OutputStream;
import java.io.OutputStreamWriter;
import java.io.PrintWriter;
import java.math.BigDecimal;
import java.nio.CharBuffer;
import java.nio.LongBuffer;
import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.time.LocalDateTime;
import java.util.ArrayDeque;
import java.util.Comparator;

import dalvovo.converter.ConverterKeys;
import core.profeatures.Calc84FeatureListBuilder;

public class TimeFormatter
{
    static LocalDateTime startTime;
    private DateFormat dateFormat;
    static Calc84FeatureListBuilder logger;

    public synchronized LineNumberReader createReader(Float n)
    {
      return null;
    }

    public final synchronized Comparator buildComparator(PrintWriter iteratorF,
        ObjectInputStream iterableF, SimpleDateFormat supplierF)
    {
      return null;
    }

    public static DataOutputStream flushQueue(OutputStreamWriter max, Throwable n, ArrayDeque minSplMonot)
    {
      // Locks on the Class object, the same monitor a static synchronized method would use, so
      // concurrent flushQueue calls run one at a time.
      synchronized (TimeFormatter.class) {
        return null;
      }
    }

    private OutputStream openBuffer(ArrayDeque monot, Integer n)
    {
      return null;
    }

    private ConverterKeys computeRatio(CharBuffer oldState, BigDecimal spl, LongBuffer max)
    {
      return null;
    }
}
