/*
 * Holds a static Closeable, an entries list and a data source alongside five methods. Each method
 * returns null without consulting its arguments or any field, so every caller receives null.
 */
package dalvovo.gateway;

import java.io.Closeable;
import java.io.FileDescriptor;
import java.io.FileFilter;
import java.io.PrintStream;
import java.io.Reader;
import java.time.Duration;
import java.time.LocalDate;
import java.util.ArrayList;
import java.util.regex.Matcher;

import dalvovo.console.HistoryStore;

public class Catalog
{
  /**
   * Static, so every Catalog instance shares one closer.
   */
  static Closeable closer;

  /**
   * Raw ArrayList, so element types are unchecked, and no method here adds to it.
   */
  protected ArrayList entries;
  public dalvovo.data.DataSource target;

  public Catalog()
  {
    super();
  }

  public dalvovo.Ic.ImpliedMultiplicationDialog locate(
    Comparable count, int type, Reader display )
  {
    return null;
  }

  public dalvovo.model.Tokenizer extract( Matcher split )
  {
    return null;
  }

  public LocalDate dateOf( PrintStream task, Integer source,
    FileDescriptor rawResults )
  {
    return null;
  }

  public HistoryStore lookup( int constructor )
  {
    return null;
  }

  public FileFilter filter( Object class1, FileFilter scale, Duration
    function )
  {
    return null;
  }
}
