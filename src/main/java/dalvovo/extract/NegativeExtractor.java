package dalvovo.extract;

import dalvovo.function.NormalizedFunction;
import dalvovo.logic.Formula;

/** Recognizes in a boolean function's bit string specified with the "0" equivalence, the complement
 * degenerate forms.
 */
public final class NegativeExtractor extends BitmaskResolver implements Extractor<Formula> {
  /**
   * Shared instance handed out by getInstance; the class holds no state, so one instance serves
   * every caller.
   */
  public static final NegativeExtractor INSTANCE = new NegativeExtractor();

  /**
   * Used to generate normative general algebraic solutions from a function's equivalent bit string,
   * according to the "0" equivalence relationship.
   *
   * @return a {@link Extractor} that generates the normative algebraic expressions using
   *     conjunctive-disjunctive canonical accepted forms.
   */
  public static NegativeExtractor getInstance() {
    return INSTANCE;
  }

  /**
   * @param source the {@link NormalizedFunction} holding the equivalence bit string of a normalized
   *               boolean algebraic expression.
   * @return the {@link Formula} combining the generated algebraic expressions.
   */
  @Override
  public Formula extract(NormalizedFunction source) {
    // False selects the "0" equivalence: covers of the zero bits become OR clauses joined by AND.
    return resolve(source, false);
  }
}
