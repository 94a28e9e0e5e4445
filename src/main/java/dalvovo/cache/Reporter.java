/*
 * Holds a link-opening engine and offers parsing, state and reader methods that each return null
 * for any input; the boxed Byte from parseByte throws if unboxed.
 */
package dalvovo.cache;

import java.io.CharArrayWriter;
import java.io.InputStream;
import java.io.LineNumberReader;
import java.io.StringReader;
import java.text.SimpleDateFormat;
import java.util.Comparator;

import dalvovo.converter.ConverterKeys;
import dalvovo.feedback.LinkOpener;

public class Reporter {
  protected LinkOpener engine;

  public Byte parseByte(InputStream helper, SimpleDateFormat data, SimpleDateFormat lookup, CharArrayWriter context) {
      return null;
  }

  public ConverterKeys getState() {
      return null;
  }

  public LineNumberReader createReader(Byte helper, CharArrayWriter data, Comparator lookup, StringReader context) {
      return null;
  }
}
