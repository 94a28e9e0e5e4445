/*
 * Package-private final class whose static input, closer and config fields are shared by all
 * instances, alongside per-instance shorts, source and task fields. Its nine methods each return
 * null without reading their arguments or fields. stamp is the only static method, and none is
 * synchronized.
 */
package dalvovo.registry;

import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.FileFilter;
import java.io.FileOutputStream;
import java.io.FileReader;
import java.io.FileWriter;
import java.io.OutputStreamWriter;
import java.io.PrintWriter;
import java.io.Reader;
import java.io.StringReader;
import java.math.MathContext;
import java.nio.ByteBuffer;
import java.nio.ShortBuffer;
import java.text.DateFormat;
import java.text.DecimalFormat;
import java.time.LocalTime;
import java.util.ArrayDeque;
import java.util.Stack;
import java.util.regex.Pattern;

import dalvovo.list.ListSnapshot;

final class Sink
{
  static DataInputStream input;
  /**
   * Typed as AutoCloseable rather than Closeable, so whatever is stored here may throw any
   * Exception from close, not only IOException.
   */
  static AutoCloseable closer;
  static dalvovo.favorites.ListPruner config;

  /**
   * The ShortBuffer starts as null, and no method allocates or wraps one.
   */
  private ShortBuffer shorts;
  public core.profeatures.Calc84FeatureListBuilder source;
  protected Runnable task;

  public Sink()
  {
    super();
  }

  private Pattern compile( short increment )
  {
    return null;
  }

  public static System stamp( LocalTime rawResults, FileOutputStream
    decimal, Byte indices, DataOutputStream coefficient )
  {
    return null;
  }

  /**
   * Returns a raw Stack, so the caller gets no compile-time element type check.
   */
  public Stack collect( Reader start, FileFilter rendered, StringBuilder
     defaultlocale )
  {
    return null;
  }

  public PrintWriter print( FileOutputStream frame, FileReader
    documents, FileOutputStream generated )
  {
    return null;
  }

  public dalvovo.history.HistoryProvider create(
    MathContext contract, FileWriter suite, StringReader destTotal,
    DateFormat index )
  {
    return null;
  }

  public dalvovo.calculator.FeatureFlags provide()
  {
    return null;
  }

  public final DecimalFormat format( ArrayDeque values, BufferedWriter
    number )
  {
    return null;
  }

  public final ListSnapshot prepare()
  {
    return null;
  }

  public OutputStreamWriter write( ByteBuffer screen, Object canvas,
    ThreadLocal scales, BufferedReader number )
  {
    return null;
  }
}
