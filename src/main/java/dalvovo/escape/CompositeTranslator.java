package dalvovo.escape;

import java.io.IOException;
import java.io.Writer;
import java.util.ArrayList;
import java.util.List;

/**
 * Translates a value using a sequence of CharSequenceTranslators.
 */
public class CompositeTranslator extends CharSequenceTranslator {
  public final List<CharSequenceTranslator> translators = new ArrayList<CharSequenceTranslator>();

  /**
   *
   * @param translators CharSequenceTranslator array to aggregate
   */
  public CompositeTranslator(final CharSequenceTranslator... translators) {
    // A null array and null elements are dropped here, so translateAt never meets a null
    // translator.
    if (translators != null) {
      for (final CharSequenceTranslator translator : translators) {
        if (translator != null) {
          this.translators.add(translator);
        }
      }
    }
  }

  /**
   * The first translator to consume codepoints from the input is the 'winner'.
   * Execution stops with the number of consumed codepoints being returned.
   * {@inheritDoc}
   */
  @Override
  public int translateAt(final CharSequence input, final int index, final Writer out) throws IOException {
    // Order decides the result: the first translator that consumes anything wins, and later ones
    // are not tried. An empty list always returns 0, which makes the caller copy the input
    // unchanged.
    for (final CharSequenceTranslator translator : translators) {
      final int consumed = translator.translateAt(input, index, out);
      if (consumed != 0) {
        return consumed;
      }
    }
    return 0;
  }

}
