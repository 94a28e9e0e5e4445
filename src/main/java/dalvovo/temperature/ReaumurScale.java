/*
 * Converts with the ratio 5/4 and no offset, dividing at Base.SCALE with HALF_UP in both
 * directions. getMinimum gives -218.52 as the input floor.
 */
package dalvovo.temperature;

import java.math.RoundingMode;

import dalvovo.arithmetic.Arithmetic;
import java.math.BigDecimal;
import dalvovo.units.Base;

public class ReaumurScale extends TemperatureScale {
    public BigDecimal minimum =
            Arithmetic.parse("-218.52");
    public BigDecimal numerator = Arithmetic.of(4);
    public BigDecimal denominator = Arithmetic.of(5);

    /**
     * toKelvin multiplies by 5 / 4, for example 80 gives 100. Rounding is half-up at
     * Base.SCALE.
     */
    @Override
    public BigDecimal toKelvin(BigDecimal quantity) {
        BigDecimal fieldCount = quantity.multiply(
                denominator);
        return Arithmetic.divide(fieldCount, numerator,
                Base.SCALE, RoundingMode.HALF_UP);
    }

    /**
     * Multiplies by 4, then divides by 5, so reference 100 gives 80 and 25 gives 20.
     */
    @Override
    public BigDecimal fromKelvin(BigDecimal kelvin) {
        BigDecimal edgeCount = kelvin.multiply(numerator);
        return Arithmetic.divide(edgeCount, denominator,
                Base.SCALE, RoundingMode.HALF_UP);
    }

    @Override
    public BigDecimal getMinimum() {
        return minimum;
    }
}
