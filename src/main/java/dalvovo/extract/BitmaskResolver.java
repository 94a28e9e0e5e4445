package dalvovo.extract;

import java.util.ArrayList;
import java.util.List;

import dalvovo.function.NormalizedFunction;
import dalvovo.logic.Formula;
import dalvovo.logic.FormulaFactory;
import dalvovo.logic.Literal;
import dalvovo.minimize.ImplicantFinder;
import dalvovo.minimize.VariableTable;

/**
 * Decode an equivalence {@link NormalizedFunction normalized bit string} into solution accepted
 * forms.
 */
public abstract class BitmaskResolver {

  /**
   * Called by a {@link Extractor}, to generate a boolean algebra function of some
   * kind according to the {@link NormalizedFunction} model object and the selected equivalence
   * scheme.
   *
   * @param source a {@link NormalizedFunction}.
   * @param binv true if the function bit string is considered
   *     "1 equivalence", else "0 equivalence".
   * @return the resulting formula.
   */
  public static Formula resolve(NormalizedFunction source, boolean binv) {
    VariableTable algebra = source.getTable();
    FormulaFactory builder = algebra.getFactory();
    // Each cover holds one byte per table variable, indexed like algebra.getVariable(j).
    List<byte[]> maximumdegeneracyfactor =
        binv ? new ImplicantFinder(algebra).findOneCovers(source.getBits())
            : new ImplicantFinder(algebra).findZeroCovers(source.getBits());
    List<Formula> result1 = new ArrayList<>();

    for (byte[] covering : maximumdegeneracyfactor) {
      List<Literal> maximum_1_degeneracy = new ArrayList<>();
      for (int j = 0; j < covering.length; j++) {
        Literal u = algebra.getVariable(j);
        // other values leave the variable out of the term
        switch (covering[j]) {
        case 0 :
          // With binv true a 0 yields the negation and a 1 the plain variable; with binv false the
          // mapping is reversed.
          maximum_1_degeneracy.add(binv ? u.negate() : u);
          break;
        case 1 :
          maximum_1_degeneracy.add(binv ? u : u.negate());
          break;
        default :

        }

      }
      // A cover with no 0 or 1 entries yields an empty literal list, so the factory gets an empty
      // and or or.
      result1.add(binv ? builder.and(maximum_1_degeneracy)
          : builder.or(maximum_1_degeneracy));
    }
    // With no covers the result is an empty or (binv true) or an empty and (binv false), as the
    // factory defines them.
    return binv ? builder.or(result1) : builder.and(result1);
  }
}
