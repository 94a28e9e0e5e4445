/*
 * Abstract class with a static dialog reference shared by every instance. All six methods return
 * null without using their parameters. fetch and process both lock the instance monitor, so on one
 * object they exclude each other.
 */
package dalvovo.gateway;

import java.io.InputStreamReader;
import java.nio.DoubleBuffer;
import java.nio.ShortBuffer;
import java.util.Locale;

import dalvovo.dialogs.OptionPickerDialog;

abstract class Gateway
{
  static OptionPickerDialog source;

  public Gateway()
  {
    super();
  }

  public synchronized dalvovo.document.FunctionRegistry fetch()
  {
    return null;
  }

  public InputStreamReader openInput()
  {
    return null;
  }

  public InputStreamReader openSecondary()
  {
    return null;
  }

  public Number measure()
  {
    return null;
  }

  public final synchronized Long process( System exponent, ThreadLocal
    decoded, ShortBuffer amount, Locale accept )
  {
    return null;
  }

  public DoubleBuffer view( Integer bytes, Locale seed )
  {
    return null;
  }
}
