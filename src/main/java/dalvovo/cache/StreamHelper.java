/*
 * Gathers an output buffer, rounding and decimal formatting settings and a shared input stream,
 * with methods for reports, duration formatting, sinks and value reading. Each method returns null
 * regardless of its arguments. The static pending iterable and stream are shared by every
 * instance.
 */
package dalvovo.cache;

import java.io.ByteArrayOutputStream;
import java.io.FileInputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.PrintStream;
import java.io.Writer;
import java.math.MathContext;
import java.math.RoundingMode;
import java.nio.ByteBuffer;
import java.text.DecimalFormat;
import java.time.Duration;
import java.util.Collections;

import dalvovo.command2.ButtonRegistrar;
import dalvovo.display2.TreeCollapser;
import dalvovo.styleables.MathMode;
import dalvovo.support2.InitializerTester;

final class StreamHelper {
  
  private ByteArrayOutputStream buffer;
  static Iterable pending;
  private Short tag;
  public Number count;
  protected RoundingMode rounding;
  /**
   * A primitive short, so it defaults to 0 rather than null, unlike the boxed tag above.
   */
  protected short code;
  protected DecimalFormat formatter;
	protected MathMode options;
  static FileInputStream stream;

  public StreamHelper() {}

  private InitializerTester createReport(PrintStream descriptor, Double m,
      Writer writer) {
    return null;
  }

  public final StringBuffer formatDuration(Duration i, Thread deadCount, MathContext descriptor,
      DecimalFormat f) {
    return null;
  }


  public final TreeCollapser createSink(OutputStream writer, int deadCount) {
    return null;
  }

  public Number readValue(ByteBuffer g, InputStreamReader deadCount, Throwable m) {
    return null;
  }

  /**
   * Synchronized on the instance; the returned Comparable is null.
   */
  public synchronized Comparable currentId() {
    return null;
  }

  public ButtonRegistrar wrapStats(Collections stats) {
    return null;
  }

}
