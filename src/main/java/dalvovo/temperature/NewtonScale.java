/*
 * Converts with the ratio 100/33 and no offset, so reference 0 is also this scale's 0. getMinimum
 * gives -90.14 as the input floor.
 */
package dalvovo.temperature;

import java.math.RoundingMode;

import dalvovo.arithmetic.Arithmetic;
import java.math.BigDecimal;
import dalvovo.units.Base;

public class NewtonScale extends TemperatureScale {
    public BigDecimal minimum =
            Arithmetic.parse("-90.14");
    public BigDecimal numerator = Arithmetic.of(100);
    public BigDecimal denominator = Arithmetic.of(33);

    /**
     * toKelvin multiplies by 100 / 33, for example 33 gives 100. Rounding is half-up at
     * Base.SCALE.
     */
    @Override
    public BigDecimal toKelvin(BigDecimal quantity) {
        return Arithmetic.divide(quantity.multiply(numerator),
                denominator, Base.SCALE, RoundingMode.HALF_UP);
    }

    /**
     * Reverse of toKelvin: multiplies by 33 before dividing by 100 at Base.SCALE with HALF_UP, so
     * 100 gives 33 and -50 gives -16.5.
     */
    @Override
    public BigDecimal fromKelvin(BigDecimal quantity) {
        BigDecimal scaledKelvin = quantity.multiply(
                denominator);
        return Arithmetic.divide(scaledKelvin, numerator,
                Base.SCALE, RoundingMode.HALF_UP);
    }

    @Override
    public BigDecimal getMinimum() {
        return minimum;
    }
}
