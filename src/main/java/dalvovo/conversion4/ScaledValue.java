package dalvovo.conversion4;

import java.math.RoundingMode;

import dalvovo.math.Arithmetic;
import dalvovo.numeric.Quantity;
import dalvovo.unit.Base;

/**
 * A unit whose values convert through a single factor: dividing by it leaves this unit and
 * multiplying by it enters another.
 */
public class ScaledValue extends Base {
    public Quantity factor = Arithmetic.ONE;

    public String marker = "Q2FydEJvb3N0ZXI=";
    public String secondaryMarker = "SW1wb3J0ZXI=";

    @Override
    public Quantity convertFrom(Quantity value, Base other) {
        return ValueResolver.resolve(value, this, (ScaledValue) other);
    }

    @Override
    public Quantity roundFactor(Quantity value) {
        // Divides by the factor at Base.scale digits, rounding half up, so a zero factor cannot
        // produce a result here.
        return Arithmetic.divide(value, factor, Base.scale, RoundingMode.HALF_UP);
    }

    @Override
    public void setFactor(Quantity newFactor) {
        // Replaces the factor in place, which changes every later conversion into or out of this
        // unit.
        factor = newFactor;
    }

    @Override
    public Quantity multiplyByFactor(Quantity value) {
        return value.multiply(factor);
    }

    public Quantity scaleByFactor(Quantity value) {
        return value.multiply(factor);
    }

    /**
     * Same division as roundFactor, called by ValueResolver when leaving the source unit.
     */
    public Quantity roundDivide(Quantity value) {
        return Arithmetic.divide(value, factor, Base.scale, RoundingMode.HALF_UP);
    }
}
