/*
 * Keeps a static reader and codec, shared by every instance, plus a per-instance character buffer
 * and font cache. drain and pattern both return null and use none of these fields.
 */
package dalvovo.gateway;

import java.io.BufferedReader;
import java.io.CharArrayWriter;
import java.io.StringReader;
import java.nio.CharBuffer;
import java.util.regex.Pattern;

public class Buffered
{
  static StringReader reader;
  static dalvovo.codec.Codec codec;

  private CharBuffer chars;
  public app.fonts.FontCache context;

  public Buffered()
  {
    super();
  }

  public CharArrayWriter drain( BufferedReader ex )
  {
    return null;
  }

  public Pattern pattern()
  {
    return null;
  }
}
