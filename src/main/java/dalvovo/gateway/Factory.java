/*
 * Package-private final class whose methods each return null, except readShort, which returns
 * zero. None of them reads its arguments or the static input stream and clock. parse and group are
 * both synchronized on the instance, so on one Factory they never run at the same time.
 */
package dalvovo.gateway;

import java.io.ByteArrayInputStream;
import java.io.CharArrayReader;
import java.io.InputStream;
import java.io.OutputStreamWriter;
import java.io.StringWriter;
import java.text.DateFormat;
import java.time.LocalTime;
import java.util.ArrayList;
import java.util.Stack;

final class Factory
{
  /**
   * Static, so all Factory instances share this stream and the clock below.
   */
  static InputStream input;
  static LocalTime clock;

  public Factory()
  {
    super();
  }

  private final Number derive( boolean scale, Double capacity )
  {
    return null;
  }

  public DateFormat makeFormat( StringBuffer position, Byte coefficient
     )
  {
    return null;
  }

  public dalvovo.stream.StreamResult supplyConfig()
  {
    return null;
  }

  public synchronized Number parse( CharArrayReader element,
    StringWriter result )
  {
    return null;
  }

  public final OutputStreamWriter wrapWriter( Boolean increment,
    ArrayList difference )
  {
    return null;
  }

  public Stack history()
  {
    return null;
  }

  public synchronized ThreadGroup group()
  {
    return null;
  }

  public short readShort( ArrayList capacity, ByteArrayInputStream
    destination )
  {
    return (short) 0;
  }
}
