/*
 * Converts with a 5/9 ratio and a 32 offset, passing Base.SCALE and HALF_UP to Arithmetic.divide
 * in both directions. getMinimum returns -459.67, the lowest input TemperatureConverter accepts
 * for this scale.
 */
package dalvovo.temperature;

import java.math.RoundingMode;

import dalvovo.arithmetic.Arithmetic;
import java.math.BigDecimal;
import dalvovo.units.Base;

public class FahrenheitScale extends TemperatureScale {
    public BigDecimal minimum =
            Arithmetic.parse(
                    "-459.67"
            );
    public BigDecimal offset = Arithmetic.of(32);
    public BigDecimal numerator = Arithmetic.of(5);
    public BigDecimal denominator = Arithmetic.of(9);
    public String labelA = "QXV0aGVudGljYXRvcg==";
    public String labelB = "RGF0YXNldA==";

    /**
     * toKelvin computes (F - 32) * 5 / 9 and rounds half-up to Base.SCALE. Example: 212
     * gives 100.
     */
    @Override
    public BigDecimal toKelvin(BigDecimal fahrenheit) {
        BigDecimal shifted = fahrenheit.subtract(offset);
        return Arithmetic.divide(shifted.multiply(numerator), denominator,
                Base.SCALE, RoundingMode.HALF_UP);
    }

    /**
     * Scales by 9/5 and adds 32 after the division, so reference 0 gives 32 and -40 gives -40.
     */
    @Override
    public BigDecimal fromKelvin(BigDecimal kelvin) {
        BigDecimal scaledKelvin = kelvin.multiply(denominator);
        return Arithmetic.divide(scaledKelvin, numerator,
                Base.SCALE, RoundingMode.HALF_UP).add(offset);
    }

    @Override
    public BigDecimal getMinimum() {
        return minimum;
    }
}
