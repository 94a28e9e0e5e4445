package dalvovo.escape;

import java.io.IOException;
import java.io.StringWriter;
import java.io.Writer;
import java.util.Locale;

/**
 * <p>Translates a CharSequence position by position onto a Writer.</p>
 */
public abstract class CharSequenceTranslator {

  /**
   * An array of upper case hex characters.
   */
  public static final char[] HEX_DIGITS = new char[] { '0', '1', '2', '3', '4', '5', '6', '7', '8', '9', 'A', 'B', 'C', 'D', 'E', 'F' };

  /**
   * Helper for non-Writer usage.
   *
   * @param input CharSequence to be translated
   * @return String output of translation
   */
  public final String translateToString(final CharSequence input) {
    if (input == null) {
      return null;
    }
    try {
      // Only the starting capacity: twice the input length leaves room for output that grows, such
      // as escapes.
      final StringWriter writer = new StringWriter(input.length() * 2);
      translateTo(input, writer);
      return writer.toString();
    } catch (final IOException ioe) {
      // this should never ever happen while writing to a StringWriter
      throw new RuntimeException(ioe);
    }
  }

  /**
   * Translate an input onto a Writer. This is intentionally final as its algorithm is
   * tightly coupled with the abstract method of this class.
   *
   * @param input CharSequence that is being translated
   * @param out Writer to translate the text to
   * @throws IOException if and only if the Writer produces an IOException
   */
  public final void translateTo(final CharSequence input, final Writer out) throws IOException {
    if (out == null) {
      throw new IllegalArgumentException("The Writer must not be null");
    }
    // Null input writes nothing. A null Writer is rejected even then, since the check comes first.
    if (input == null) {
      return;
    }
    int pos = 0;
    final int len = input.length();
    while (pos < len) {
      final int consumed = translateAt(input, pos, out);
      // Zero means nothing was translated at pos. The char is copied as is, together with its low
      // surrogate when the two form a pair. A high surrogate at the end, or one not followed by a
      // low surrogate, is copied alone.
      if (consumed == 0) {
        // inlined implementation of Character.toChars(Character.codePointAt(input, pos))
        // avoids allocating temp char arrays and duplicate checks
        final char c1 = input.charAt(pos);
        out.write(c1);
        pos++;
        if (Character.isHighSurrogate(c1) && pos < len) {
          final char c2 = input.charAt(pos);
          if (Character.isLowSurrogate(c2)) {
            out.write(c2);
            pos++;
          }
        }
        continue;
      }

      // contract with translators is that they have to understand codepoints
      // and they just took care of a surrogate pair
      for (int pt = 0; pt < consumed; pt++) {
        pos += Character.charCount(Character.codePointAt(input, pos));
      }
    }
  }

  /**
   * Translate the input at the given index onto a Writer.
   *
   * @param input CharSequence that is being translated
   * @param index pointer to the index within input that is being translated
   * @param out Writer to translate the text to
   * @return The number of codepoints consumed
   * @throws IOException if and only if the Writer produces an IOException
   */
  public abstract int translateAt(CharSequence input, int index, Writer out) throws IOException;

  /**
   * Helper for converting a code point to a short hex representation.
   *
   * @param codePoint The code point
   * @return The hex representation
   */
  public static String toHexString(final int codePoint) {
    // Upper case and unpadded: 10 gives "A", 0x1F600 gives "1F600". Locale.ENGLISH keeps the case
    // mapping the same in every locale.
    return Integer.toHexString(codePoint).toUpperCase(Locale.ENGLISH);
  }
}
