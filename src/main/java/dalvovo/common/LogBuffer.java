/*
 * Holds a file writer, a regex pattern, a char reader, an encoded string and four static string
 * tags that all start empty; openStream and readCount both return null.
 */
package dalvovo.common;

import java.io.BufferedInputStream;
import java.io.CharArrayReader;
import java.io.FileWriter;
import java.util.regex.Pattern;

public class LogBuffer {
  protected FileWriter fileWriter;
  public String encodedValue = "Q29va2llT3B0aW1pemVy";
  public static String prefixTag = "";
  public static String suffixTag = "";
  public static String nameTag = "";
  public static String valueTag = "";
  public Pattern pattern;
  public BufferedInputStream openStream() {
    return null;
  }

  public Number readCount() {
    return null;
  }

  public CharArrayReader charReader;

}
