/*
 * Converts BigDecimal amounts between units that share a common base. Each unit holds a
 * multiplicative factor, and a conversion divides by the source unit's factor and then multiplies
 * by the target unit's factor through ValueResolver. convert casts the other unit to ScaledValue,
 * so passing any other Base subtype throws ClassCastException.
 */
package dalvovo.conversion4;

import java.math.RoundingMode;

import dalvovo.arithmetic.Arithmetic;
import java.math.BigDecimal;
import dalvovo.units.Base;

public class ScaledValue extends Base {
    /**
     * Starts at Arithmetic.ONE, so a unit whose factor is never set converts one to one.
     */
    public BigDecimal factor = Arithmetic.ONE;

    public String marker = "Q2FydEJvb3N0ZXI=";
    public String secondaryMarker = "SW1wb3J0ZXI=";

    @Override
    public BigDecimal convert(BigDecimal value, Base other) {
        // Example: with this.factor 1000 and other.factor 1, the value 2500 is divided to give 2.5
        // and then multiplied to give 2.5. Passing the same instance as other skips both steps.
        return ValueResolver.resolve(value, this, (ScaledValue) other);
    }

    public BigDecimal roundFactor(BigDecimal value) {
        // Divides by the factor at Base.SCALE digits, rounding half up, so a zero factor cannot
        // produce a result here.
        return Arithmetic.divide(value, factor, Base.SCALE, RoundingMode.HALF_UP);
    }

    @Override
    public void setFactor(BigDecimal newFactor) {
        // Replaces the factor that both the division and the multiplication use, so every later
        // conversion to or from this unit sees the new value.
        factor = newFactor;
    }

    public BigDecimal multiplyByFactor(BigDecimal value) {
        return value.multiply(factor);
    }

    /**
     * Computes the same product as multiplyByFactor. This is the method ValueResolver calls on the
     * target unit.
     */
    public BigDecimal scaleByFactor(BigDecimal value) {
        return value.multiply(factor);
    }

    /**
     * Performs the same division as roundFactor. This is the method ValueResolver calls on the
     * source unit.
     */
    public BigDecimal roundDivide(BigDecimal value) {
        return Arithmetic.divide(value, factor, Base.SCALE, RoundingMode.HALF_UP);
    }
}
