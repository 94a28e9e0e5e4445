/*
 * Keeps a date format and a short offset per instance, but none of its eight methods reads either
 * field; each returns null without touching its parameters. render is the only synchronized method
 * and openStream the only static one.
 */
package dalvovo.gateway;

import java.io.BufferedInputStream;
import java.io.CharArrayWriter;
import java.io.PrintWriter;
import java.io.Writer;
import java.math.BigDecimal;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.CharBuffer;
import java.nio.IntBuffer;
import java.text.DateFormat;
import java.text.NumberFormat;
import java.time.LocalDateTime;
import java.util.Collections;
import java.util.regex.Matcher;

import calculator.validation.IntegrityChecker;
import dalvovo.listtrim.ThemeCache;

public class Formatter
{
  protected DateFormat dateFormat;
  /**
   * A short, so it starts at 0 until assigned; it is separate from the CharBuffer parameter also
   * named offset in byteOrder.
   */
  protected short offset;

  public Formatter()
  {
    super();
  }

  private Thread spawnWorker( StringBuffer count, IntBuffer value )
  {
    return null;
  }

  public static final BufferedInputStream openStream()
  {
    return null;
  }

  public final CharArrayWriter snapshot()
  {
    return null;
  }

  public IntegrityChecker encode( Byte normalized, ByteBuffer logLines,
    Collections set, BigDecimal required )
  {
    return null;
  }

  public Collections emptyView()
  {
    return null;
  }

  /**
   * Synchronized on this Formatter, so concurrent render calls on one instance run one after
   * another.
   */
  public synchronized dalvovo.helper.EditorThemeLoader render(
    PrintWriter decimal, NumberFormat srcDir, Writer ball, Matcher matcher
     )
  {
    return null;
  }

  public final ThemeCache schedule( Runnable item, String suffix )
  {
    return null;
  }

  public ByteOrder byteOrder( LocalDateTime framesPerSecond, CharBuffer
    offset )
  {
    return null;
  }
}
