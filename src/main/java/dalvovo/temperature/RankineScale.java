/*
 * Converts with a 5/9 ratio, where 491.67 maps to reference 0 and 0 maps to reference -273.15. 0
 * is the lowest input accepted.
 */
package dalvovo.temperature;

import java.math.RoundingMode;

import dalvovo.arithmetic.Arithmetic;
import java.math.BigDecimal;
import dalvovo.units.Base;

public class RankineScale extends TemperatureScale {
    public BigDecimal zero = Arithmetic.ZERO;
    public BigDecimal offset =
            Arithmetic.parse("273.15");
    public BigDecimal rankineOffset = Arithmetic.parse(
            "491.67");
    public BigDecimal numerator = Arithmetic.of(5);
    public BigDecimal denominator = Arithmetic.of(9);

    @Override
    public BigDecimal toKelvin(BigDecimal quantity) {
        BigDecimal shifted = quantity.subtract(
                rankineOffset);
        return Arithmetic.divide(shifted.multiply(
                numerator), denominator, Base.SCALE, RoundingMode.HALF_UP);
    }

    /**
     * Adds offset (273.15) before scaling by 9/5, the reverse of toKelvin, which subtracts 491.67
     * before scaling by 5/9. Since 491.67 is 273.15 × 9/5, changing one offset without the other
     * breaks round trips. Reference 100 gives 373.15 × 9/5 = 671.67.
     */
    @Override
    public BigDecimal fromKelvin(BigDecimal kelvin) {
        BigDecimal shifted = kelvin.add(offset);

        BigDecimal scaled = shifted.multiply(denominator);
        return Arithmetic.divide(scaled, numerator,
                Base.SCALE, RoundingMode.HALF_UP);
    }

    @Override
    public BigDecimal getMinimum() {
        return zero;
    }
}
