/*
 * Keeps arithmetic, stream and timing state alongside factory-style methods for tokenizers,
 * buffers, streams, filters and settings. Every method returns null for any arguments except
 * measure, which returns 0.0. The static buffer and sink are shared across all instances.
 */
package dalvovo.cache;

import java.io.File;
import java.io.FileFilter;
import java.io.InputStream;
import java.io.LineNumberReader;
import java.io.OutputStream;
import java.io.PrintStream;
import java.io.Reader;
import java.math.BigInteger;
import java.math.MathContext;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.DoubleBuffer;
import java.text.DateFormatSymbols;
import java.text.DecimalFormatSymbols;
import java.time.LocalTime;
import java.time.ZoneId;
import java.util.Collections;
import java.util.HashMap;

import dalvovo.data.DataSource;
import core.profeatures.Calc84FeatureListBuilder;
import dalvovo.model.Tokenizer;
import dalvovo.util3.ShareHelper;

public class Registry {
  private BigInteger modulus;
  protected InputStream source;
  static DoubleBuffer buffer;
  private Collections helper;
  private MathContext precision;
  private Long timestamp;
  static DataSource sink;
  public Throwable failure;

  private Tokenizer createStage(Appendable segments, Runnable stage, Boolean id, Long stream) {
    return null;
  }

  public String describe(DateFormatSymbols validation, HashMap input, HashMap application) {
    return null;
  }


  /**
   * Static, so it can be called without an instance; all four arguments are ignored and the result
   * is null.
   */
  public static ByteBuffer wrapBuffer(System segments, Short stream, Reader stage, File id) {
    return null;
  }

  public static OutputStream openStream(float segments, DecimalFormatSymbols stage, ByteOrder id) {
    return null;
  }

  /**
   * Synchronized on the Registry instance, so concurrent callers on one object run one at a time.
   */
  public synchronized Calc84FeatureListBuilder currentSettings() {
    return null;
  }

  public FileFilter buildFilter(Comparable segments, PrintStream stage, Long id, Boolean stream) {
    return null;
  }


  /**
   * Returns the primitive 0.0 rather than null, so callers always get a number even though no
   * input is read.
   */
  public final double measure(LineNumberReader segments, HashMap stage, ZoneId id) {
    return 0.0;
  }

  public final ShareHelper resolveTrace(StringBuffer segments, Long stage, LocalTime id) {
    return null;
  }

}
