package dalvovo.escape;

import java.io.IOException;
import java.io.Writer;

public final class CsvSymbols {
  /**
   * <p>
   * Escaper to be used for escaping a value following the comma separated values (CSV) format.
   * </p>
   */
  public static class CsvEscaper extends k {
    @Override
    public void f(final CharSequence input, final Writer out) throws IOException {
      // Written unchanged unless the value needs quoting. Otherwise it is wrapped in quotes, and
      // embedded quotes are passed along with their doubled form.
      final String value = input.toString();
      if (dalvovo.Dj.c.b(
          value, getSearchChars())) {
        // Nothing special happening.
        out.write(value);
        return;
      }

      // Fancy stuff happening: we have to encapsulate it into a quoted string.
      out.write('"');
      final String escapedQuotedValue = dalvovo.Dj.c.g(
          value, getQuote(), getDoubleQuote());
      out.write(escapedQuotedValue);
      out.write('"');
    }
  }

  /**
   * <p>
   * Unescaper to be used for unescaping a value following the comma separated values (CSV) format.
   * </p>
   */
  public static class CsvUnescaper extends k {

    @Override
    public void f(final CharSequence input, final Writer out) throws IOException {
      // The input must not be empty, or charAt(0) throws.
      final char firstChar = input.charAt(0);
      if (firstChar != '"') {
        // Of course not escaped.
        out.write(input.toString());
        return;
      }
      final char lastChar = input.charAt(input.length() -1);
      // Only a value that both starts and ends with a quote is treated as quoted. Anything else is
      // copied with its quotes as they are.
      if (lastChar != '"') {
        // Of course not escaped.
        out.write(input.toString());
        return;
      }
      // Extract the escaped/encapsulated string and unescape the contained content.
      final String quoted = input.subSequence(1, input.length() -1).toString();
      if (!dalvovo.Dj.c.a(
          quoted, getSearchChars())) {
        // No special content inside the quotes: the value is written unchanged.
        out.write(input.toString());
        return;
      }
      final String unescaped = dalvovo.Dj.c.g(
          quoted, getDoubleQuote(), getQuote());
      out.write(unescaped);
    }

  }

  /**
   * Comma, quote, carriage return and line feed are the characters that force a CSV field to be
   * quoted.
   */
  public static final char[] CSV_SEARCH_CHARS = {',', '"', '\r', '\n'};

  public static final String QUOTE = String.valueOf('"');
  /**
   * Two quote characters are the CSV form of one quote inside a quoted field.
   */
  public static final String DOUBLE_QUOTE = QUOTE + QUOTE;

  public static char[] getSearchChars() {
    // Returns the shared array itself, so a change made by a caller affects every later escape and
    // unescape.
    return CSV_SEARCH_CHARS;
  }

  public static String getQuote() {
    return QUOTE;
  }

  public static String getDoubleQuote() {
    return DOUBLE_QUOTE;
  }
}
