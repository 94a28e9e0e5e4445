package dalvovo.area;

import dalvovo.arithmetic.Arithmetic;
import java.math.BigDecimal;

/**
 * Converts from one area unit to another
 */
public class UnitConverter {

  /**
   * converts an area measure from one area unit to another.
   *
   * @param value  a scalar quantity measured in source
   * @param source source area unit
   * @param dest   destination area unit
   * @return recalculated measure in terms of destination area unit.
   */
  public static BigDecimal convert(
      final BigDecimal value, final AreaUnit source, final AreaUnit dest) {
    // Converts through square meters: the source's fromBase yields the base measure, and the
    // destination's toBase converts that into destination units.
    final BigDecimal base = source.fromBase(value);
    final BigDecimal result = dest.toBase(base);
    // Any result numerically equal to zero, including one rounded to zero at SCALE, is replaced by
    // Arithmetic.ZERO. Callers then see a single zero representation.
    return Arithmetic.ZERO.compareTo(result) == 0
        ? Arithmetic.ZERO
        : result;
  }
}
