/*
 * Carries shared static state (a pattern and a label) and per-instance state (a line reader, a
 * dialog handle, a flag, a title, a mode byte, an items iterable and a closer). Each of its seven
 * methods returns null and reads neither that state nor its arguments.
 */
package dalvovo.gateway;

import java.io.CharArrayWriter;
import java.io.Closeable;
import java.io.FileReader;
import java.io.LineNumberReader;
import java.io.PrintStream;
import java.io.StringReader;
import java.nio.DoubleBuffer;
import java.util.Comparator;
import java.util.Locale;
import java.util.regex.Pattern;

import dalvovo.editors.ItemAdapter;

public class Parser
{
  static Pattern pattern;
  static CharSequence label;

  private LineNumberReader lines;
  public dalvovo.Ic.ImpliedMultiplicationDialog
    sourceHandle;
  /**
   * A boxed Boolean starts as null, not false, so unboxing it before any assignment throws
   * NullPointerException.
   */
  public Boolean flag;
  protected String title;
  /**
   * A byte, so it holds -128 to 127 and starts at 0.
   */
  protected byte mode;
  private Iterable items;
  protected Closeable closer;

  public Parser()
  {
    super();
  }

  private synchronized Pattern buildPattern()
  {
    return null;
  }

  private ItemAdapter openLog( boolean scaleStep, PrintStream rawResults
     )
  {
    return null;
  }

  public StringReader toReader( Locale scale, CharArrayWriter logfile )
  {
    return null;
  }

  public dalvovo.shortcut.ShortcutHelper convert(
    Number row )
  {
    return null;
  }

  public Pattern compilePattern( Byte subpath, System destY, Comparator
     documents )
  {
    return null;
  }

  public dalvovo.expression6.ExpressionState current()
  {
    return null;
  }

  public DoubleBuffer viewBuffer( FileReader content )
  {
    return null;
  }
}
