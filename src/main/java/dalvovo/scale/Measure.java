/*
 * Defines measures that each carry a BigDecimal factor, and nested subclasses fix that factor in
 * their constructors. convert hands the value, this measure and the target to Scaling.adjust. That
 * multiplies by this factor and divides by the target's, so 1 in Fine converted to Coarse gives
 * 1550.003100048 / 10.763910417 = 144.
 */
package dalvovo.scale;

import java.math.RoundingMode;

import dalvovo.arithmetic.Arithmetic;
import java.math.BigDecimal;
import dalvovo.units.Base;

public abstract class Measure
  extends Base
{
  /**
   * The field initializer runs before any subclass constructor body, so each nested class's
   * setFactor call replaces this default.
   */
  public BigDecimal value = Arithmetic.ONE;
  public String label = "U2Vzc2lvbg==";

  /**
   * The cast throws ClassCastException when unit is not a Measure. Passing this same object skips
   * scaling, because Scaling.adjust compares references, not factors.
   */
  @Override
  public BigDecimal convert(BigDecimal val, Base unit)
  {
    return Scaling.adjust(val, this, (Measure) unit);
  }

  @Override
  public void setFactor(BigDecimal adjustment)
  {
    value = adjustment;
  }

  /**
   * Divides val by the factor to SCALE places, rounding HALF_UP; with Bounded, 10000 gives 1.
   */
  public BigDecimal roundScaled(BigDecimal val)
  {
    return Arithmetic.divide(val, value, SCALE,
      RoundingMode.HALF_UP);
  }

  /**
   * Multiplies without rounding, so the scale of the result is the sum of both operands' scales.
   */
  public BigDecimal scaleBy(BigDecimal val)
  {
    return val.multiply(value);
  }

  public static class Bounded
    extends Measure
  {
    public String tag = "SW50ZXJ2YWw=";
    public String definition = "Qm9yZGVy";

    public Bounded()
    {
      // Scaled uses the same factor, so converting between the two yields the input, rounded to
      // SCALE.
      setFactor(Arithmetic.parse("10000"));
    }
  }

  public static class Coarse
    extends Measure
  {
    public Coarse()
    {
      // Staged shares this factor; 1 in Bounded converted here gives 10000 / 10.763910417, about
      // 929.03.
      setFactor(Arithmetic.parse("10.763910417"));
    }
  }

  public static class Fine
    extends Measure
  {
    public String tag = "T3B0aW9uTW9kdWxl";
    public String definition = "RGVmaW5lcg==";

    public Fine()
    {
      setFactor(Arithmetic.parse("1550.003100048"));
    }
  }

  public static class Reset
    extends Measure
  {
    public String tag = "UmVjYXN0ZXI=";

    public Reset()
    {
      // Same factor as Identity, so converting between Reset and Identity leaves the value
      // unchanged apart from rounding to SCALE.
      setFactor(Arithmetic.ONE);
    }
  }

  public static class Scaled
    extends Measure
  {
    public String tag = "RGlzcGxheQ==";

    public Scaled()
    {
      setFactor(Arithmetic.parse("10000"));
    }
  }

  public static class Staged
    extends Measure
  {
    public String tag = "UGlwZWxpbmU=";

    public Staged()
    {
      setFactor(Arithmetic.parse("10.763910417"));
    }
  }

  public static class Identity
    extends Measure
  {
    public Identity()
    {
      setFactor(Arithmetic.ONE);
    }
  }
}
