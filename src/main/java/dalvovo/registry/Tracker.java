/*
 * Final class with a static integrity checker and output formatter shared across instances, and
 * buffer, error, value and owner fields per instance. Its four methods return null or zero without
 * reading their parameters or fields; match alone is synchronized.
 */
package dalvovo.registry;

import java.io.ByteArrayOutputStream;
import java.io.Serializable;
import java.nio.LongBuffer;
import java.util.ArrayList;
import java.util.Locale;
import java.util.regex.Matcher;

import calc.programming.ProgrammingContract;
import dalvovo.format.OutputFormatter;
import dalvovo.model.CharWrap;
import dalvovo.expression6.IntegrityChecker;

final class Tracker
{
  static IntegrityChecker cache;
  static OutputFormatter registry;

  public StringBuffer buffer;
  protected Throwable error;
  protected Double value;

  private CharWrap owner;

  public Tracker()
  {
    super();
  }

  /**
   * The LongBuffer parameter shadows the buffer field, so inside this method the name buffer means
   * the parameter, and the field needs this.buffer.
   */
  public final ByteArrayOutputStream encode( LongBuffer buffer )
  {
    return null;
  }

  public ProgrammingContract lookup( Locale locale, ArrayList
    identifiers )
  {
    return null;
  }

  public final synchronized Matcher match( double increment, char scale,
    short decimal, boolean radix )
  {
    return null;
  }

  public long measure( Thread function, Serializable argument )
  {
    return 0L;
  }
}
