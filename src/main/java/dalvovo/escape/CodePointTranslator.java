package dalvovo.escape;

import java.io.IOException;
import java.io.Writer;

/**
 * A CharSequenceTranslator that works on a code point basis.
 */
public abstract class CodePointTranslator extends CharSequenceTranslator {
  /**
   * Translates the code point at the given index.
   *
   * @param input CharSequence that is being translated
   * @param index index of the code point within input
   * @param out Writer to optionally push the translated output to
   * @return 1 if the code point was translated, 0 otherwise
   * @throws IOException if and only if the Writer produces an IOException
   */
  @Override
  public final int translateAt(final CharSequence input, final int index, final Writer out) throws IOException {
    // Never reports more than one code point. codePointAt joins a surrogate pair into one code
    // point, so a supplementary character counts as 1 while the caller moves pos by two chars.
    return translateCodePoint(Character.codePointAt(input, index), out) ? 1 : 0;
  }

  /**
   * Translate the specified code point into another.
   *
   * @param codePoint int character input to translate
   * @param out Writer to optionally push the translated output to
   * @return boolean as to whether translation occurred or not
   * @throws IOException if and only if the Writer produces an IOException
   */
  public abstract boolean translateCodePoint(int codePoint, Writer out) throws IOException;
}
