package dalvovo.units2;

import dalvovo.arithmetic.Arithmetic;
import java.math.BigDecimal;

/**
 * Converts in two steps, the source unit to the base unit and then the base unit to the target
 * unit. No direct pairwise factors exist.
 */
public class UnitConverter {
  public static BigDecimal convert(BigDecimal quantity, UnitSystem fromUnit, UnitSystem toUnit) {
    // Identity check, not equals. Two separate instances of the same unit class still pass through
    // the multiply and divide, and may pick up rounding from fromBase.
    if (fromUnit != toUnit) {
      quantity = toUnit.fromBase(fromUnit.toBase(quantity));
    }
    // Any value equal to zero is returned as the shared zero constant
    if (Arithmetic.ZERO.compareTo(quantity) == 0) {
      return Arithmetic.ZERO;
    }
    return quantity;
  }
}
