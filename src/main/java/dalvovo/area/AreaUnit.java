package dalvovo.area;

import java.math.RoundingMode;

import dalvovo.arithmetic.Arithmetic;
import java.math.BigDecimal;
import dalvovo.units.Base;

/**
 * <p>Abstract class <code>AreaUnit</code>
 *
 *     represents any Area based unit.
 *
 */
public  abstract class AreaUnit extends Base {



  /**
   * Square meter.
   */
  public  static class SqMeter extends AreaUnit {

    /**
     * Square meter is the base unit, so both directions return the value unchanged.
     */
    @Override
    public BigDecimal toBase(final BigDecimal value) {
      return value;
    }

    @Override
    public BigDecimal fromBase(final BigDecimal value) {

      return value;
    }
  }

  public static class SqChain extends AreaUnit {

    /** The square meters per unit. */
    public final BigDecimal factor = Arithmetic.parse("404.68564224");

    /**
     * Square meters divided by square meters per unit gives units, rounded HALF_UP to SCALE
     * decimals. The factor must be nonzero.
     */
    @Override
    public BigDecimal toBase(final BigDecimal value) {
      return Arithmetic.divide(value, factor, SCALE, RoundingMode.HALF_UP);
    }

    @Override
    public BigDecimal fromBase(final BigDecimal value) {
      // Multiplies without rounding here, so a round trip through toBase may not return the exact
      // input.
      return value.multiply(factor);
    }
  }

  public static class SqYard extends AreaUnit {

    /** The square meters per unit. */
    public final BigDecimal factor = Arithmetic.parse("0.83612736");

    @Override
    public BigDecimal toBase(final BigDecimal value) {
      return Arithmetic.divide(value, factor, SCALE, RoundingMode.HALF_UP);
    }

    @Override
    public BigDecimal fromBase(final BigDecimal value) {
      return value.multiply(factor);
    }
  }

  /**
   * Acre.
   */
  public static class Acre extends AreaUnit {

    /** The square meters per unit. */
    public final BigDecimal factor = Arithmetic.parse("4046.8564224");

    @Override
    public BigDecimal toBase(final BigDecimal value) {
      return Arithmetic.divide(value, factor, SCALE, RoundingMode.HALF_UP);
    }

    @Override
    public BigDecimal fromBase(final BigDecimal value) {
      // Worked example: 2 units give 8093.7128448 square meters.
      return value.multiply(factor);
    }
  }

  /**
   * Hectare.
   */
  public static class Hectare extends AreaUnit {

    /** Power of ten of square meters per unit. */
    public final int factor = 4;

    /**
     * Divides by ten to the power factor. With factor 4, 25000 square meters give 2.5 units.
     */
    @Override
    public BigDecimal toBase(final BigDecimal value) {
      return Arithmetic.divide(value, Arithmetic.pow(Arithmetic.TEN, factor), SCALE, RoundingMode.HALF_UP);
    }

    @Override
    public BigDecimal fromBase(final BigDecimal value) {
      return value.multiply(Arithmetic.pow(Arithmetic.TEN, factor));
    }
  }

  public static class SqInch extends AreaUnit {

    /**
     * square meters of this value
     */
    public final BigDecimal factor = Arithmetic.parse("0.00064516");

    @Override
    public BigDecimal toBase(final BigDecimal value) {
      return Arithmetic.divide(value, factor, SCALE, RoundingMode.HALF_UP);
    }

    @Override
    public BigDecimal fromBase(final BigDecimal value) {
      return value.multiply(factor);
    }
  }

  /**
   * Are .
   */
  public static class Are extends AreaUnit {

    /** Power of ten of square meters per unit. */
    public final int factor = 2;

    /**
     * With factor 2, 250 square meters give 2.5 units.
     */
    @Override
    public BigDecimal toBase(final BigDecimal value) {
      return Arithmetic.divide(value, Arithmetic.pow(Arithmetic.TEN, factor), SCALE, RoundingMode.HALF_UP);
    }

    @Override
    public BigDecimal fromBase(final BigDecimal value) {
      return value.multiply(Arithmetic.pow(Arithmetic.TEN, factor));
    }
  }

  /**
   * Circular inch: the area of a circle one inch in diameter, that is
   * a quarter of a square inch times pi.
   */
  public static class CircInch extends AreaUnit {

    /**
     * 0.00064516 / 4 is exactly 0.00016129, so RoundingMode.UP only changes it when SCALE is below
     * 8. Multiplied by pi it gives about 0.00050670748 square meters per unit. It is computed once
     * per instance.
     */
    public final BigDecimal factor = Arithmetic.divide(
        Arithmetic.parse("0.00064516"),
        Arithmetic.parse("4.0"),
        SCALE,
        RoundingMode.UP).multiply(Arithmetic.parse("3.141592653589793"));

    @Override
    public BigDecimal toBase(final BigDecimal value) {
      return Arithmetic.divide(value, factor, SCALE, RoundingMode.HALF_UP);
    }

    @Override
    public BigDecimal fromBase(final BigDecimal value) {
      return value.multiply(factor);
    }
  }

  /**
   * Decare.
   */
  public static class Decare extends AreaUnit {

    /** Power of ten of square meters per unit. */
    public final int factor = 3;

    @Override
    public BigDecimal toBase(final BigDecimal value) {
      return Arithmetic.divide(value, Arithmetic.pow(Arithmetic.TEN, factor), SCALE, RoundingMode.HALF_UP);
    }

    @Override
    public BigDecimal fromBase(final BigDecimal value) {
      return value.multiply(Arithmetic.pow(Arithmetic.TEN, factor));
    }
  }

  /**
   * Square foot.
   */
  public static class SqFoot extends AreaUnit {

    /**
     * square meters of this value
     */
    public final BigDecimal factor = Arithmetic.parse("0.09290304");

    @Override
    public BigDecimal toBase(final BigDecimal value) {
      return Arithmetic.divide(value, factor, SCALE, RoundingMode.HALF_UP);
    }

    @Override
    public BigDecimal fromBase(final BigDecimal value) {
      return value.multiply(factor);
    }
  }

  public static class SqDecimeter extends AreaUnit {

    /** Power of ten of units per square meter. */
    public final int factor = 2;

    /**
     * Here factor counts units per square meter, so toBase multiplies and fromBase divides. That
     * is the reverse of the classes whose factor counts square meters per unit. With factor 2, 1
     * square meter gives 100 units.
     */
    @Override
    public BigDecimal toBase(final BigDecimal value) {
      return value.multiply(Arithmetic.pow(Arithmetic.TEN, factor));
    }

    @Override
    public BigDecimal fromBase(final BigDecimal value) {
      return Arithmetic.divide(value, Arithmetic.pow(Arithmetic.TEN, factor), SCALE, RoundingMode.HALF_UP);
    }
  }

  public static class SqCentimeter extends AreaUnit {

    /** Power of ten of units per square meter. */
    public final int factor = 4;

    @Override
    public BigDecimal toBase(final BigDecimal value) {
      return value.multiply(Arithmetic.pow(Arithmetic.TEN, factor));
    }

    @Override
    public BigDecimal fromBase(final BigDecimal value) {
      return Arithmetic.divide(value, Arithmetic.pow(Arithmetic.TEN, factor), SCALE, RoundingMode.HALF_UP);
    }
  }

  public static class Rood extends AreaUnit {

    /** square meters. */
    public final BigDecimal factor = Arithmetic.parse("1011.7141056");

    @Override
    public BigDecimal toBase(final BigDecimal value) {
      return Arithmetic.divide(value, factor, SCALE, RoundingMode.HALF_UP);
    }

    @Override
    public BigDecimal fromBase(final BigDecimal value) {
      return value.multiply(factor);
    }
  }
  /**
   * Square mile.
   */
  public static class SqMile extends AreaUnit {

    /** square meters. */
    public final BigDecimal factor = Arithmetic.parse("2589988.110336");

    @Override
    public BigDecimal toBase(final BigDecimal value) {
      return Arithmetic.divide(value, factor, SCALE, RoundingMode.HALF_UP);
    }

    @Override
    public BigDecimal fromBase(final BigDecimal value) {
      return value.multiply(factor);
    }
  }
  /**
   * SqMillimeter  .
   */
  public static class SqMillimeter extends AreaUnit {

    /** Power of ten of units per square meter. */
    public final int factor = 6;

    /**
     * With factor 6, 1.5 square meters give 1500000 units. fromBase divides back and rounds to
     * SCALE.
     */
    @Override
    public BigDecimal toBase(final BigDecimal value) {
      return value.multiply(Arithmetic.pow(Arithmetic.TEN, factor));
    }

    @Override
    public BigDecimal fromBase(final BigDecimal value) {
      return Arithmetic.divide(value, Arithmetic.pow(Arithmetic.TEN, factor), SCALE, RoundingMode.HALF_UP);
    }
  }
  /**
   * SqKilometer.
   */
  public static class SqKilometer extends AreaUnit {

    /** Power of ten of square meters per unit. */
    public final int factor = 6;

    @Override
    public BigDecimal toBase(final BigDecimal value) {
      return Arithmetic.divide(value, Arithmetic.pow(Arithmetic.TEN, factor), SCALE, RoundingMode.HALF_UP);
    }

    @Override
    public BigDecimal fromBase(final BigDecimal value) {
      return value.multiply(Arithmetic.pow(Arithmetic.TEN, factor));
    }
  }
  /**
   * SqRod.
   */
  public static class SqRod extends AreaUnit {

    /** square meters. */
    public final BigDecimal factor = Arithmetic.parse("25.29285264");

    @Override
    public BigDecimal toBase(final BigDecimal value) {
      return Arithmetic.divide(value, factor, SCALE, RoundingMode.HALF_UP);
    }

    @Override
    public BigDecimal fromBase(final BigDecimal value) {
      return value.multiply(factor);
    }
  }
  /**
   * SqThou.
   */
  public static class SqThou extends AreaUnit {

    /** square  meters. */
    public final BigDecimal factor = Arithmetic.parse("0.00000000064516");

    @Override
    public BigDecimal toBase(final BigDecimal value) {
      // The factor is tiny, so results grow large: 1 square meter gives about 1.55 billion units.
      return Arithmetic.divide(value, factor, SCALE, RoundingMode.HALF_UP);
    }

    @Override
    public BigDecimal fromBase(final BigDecimal value) {
      return value.multiply(factor);
    }
  }
  /**
   * Roofing square, one hundred square feet.
   */
  public static class Square extends AreaUnit {

    /** square meters. */
    public final BigDecimal factor = Arithmetic.parse("9.290304");

    @Override
    public BigDecimal toBase(final BigDecimal value) {
      return Arithmetic.divide(value, factor, SCALE, RoundingMode.HALF_UP);
    }

    @Override
    public BigDecimal fromBase(final BigDecimal value) {
      return value.multiply(factor);
    }
  }

  /**
   * converts a value in the standard unit to this unit
   * @param value a quantity in the standard unit
   * @return quantity in terms of this unit
   */
  public abstract BigDecimal toBase(final BigDecimal value);

  /**
   * converts a value in terms of this unit to the standard unit
   * @param value a quantity in terms of this unit
   * @return quantity in the standard unit
   */
  public abstract BigDecimal fromBase(final BigDecimal value);

  /**
   * other must be an AreaUnit. Any other Base subtype makes the cast throw ClassCastException.
   */
  @Override
  public BigDecimal convert(
      final BigDecimal value, final Base other) {
    return UnitConverter.convert(value, this, (AreaUnit) other);
  }

}
