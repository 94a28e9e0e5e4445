package dalvovo.extract;

import dalvovo.function.NormalizedFunction;
import dalvovo.logic.Formula;

/**
 * Recognizes in a boolean function's bit string specified with the "1" equivalence, the positive
 * degenerate forms.
 */
public final class PositiveExtractor extends BitmaskResolver implements Extractor<Formula> {
  /**
   * Shared instance handed out by getInstance; the class holds no state, so one instance serves
   * every caller.
   */
  public static final PositiveExtractor INSTANCE = new PositiveExtractor();
  /**
   * The public constructor is deprecated so callers use INSTANCE or getInstance rather than making
   * new copies.
   */
  @Deprecated
  public PositiveExtractor() {}

  /**
   * Used to generate normative general algebraic solutions from a function's equivalent bit string,
   * according to the "1" equivalence relationship.
   *
   * @return a {@link Extractor} that generates the normative algebraic expressions
   *     using disjunctive-conjunctive canonical positive forms.
   */
  public static PositiveExtractor getInstance() {
    return INSTANCE;
  }

  /**
   * Generates the elementary degenerate algebraic forms in this function according to the
   * "1" equivalence relationship.
   *
   * @param source A {@link NormalizedFunction} holding the equivalence bit string of a normalized
   *               boolean algebraic expression.
   * @return the {@link Formula} combining the generated algebraic expressions.
   */
  @Override
  public Formula extract(NormalizedFunction source) {
    // True selects the "1" equivalence: covers of the one bits become AND terms joined by OR.
    return resolve(source, true);
  }
}
