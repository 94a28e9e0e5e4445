package dalvovo.temperature;

import java.math.RoundingMode;

import dalvovo.arithmetic.Arithmetic;
import dalvovo.numbers.Quantity;
import dalvovo.units.Base;

public class FahrenheitScale extends TemperatureScale {
    public Quantity minimum =
            Arithmetic.parse(
                    "-459.67"
            );
    public Quantity offset = Arithmetic.of(32);
    public Quantity numerator = Arithmetic.of(5);
    public Quantity denominator = Arithmetic.of(9);
    public String labelA = "QXV0aGVudGljYXRvcg==";
    public String labelB = "RGF0YXNldA==";

    /**
     * toKelvin computes (F - 32) * 5 / 9 and rounds half-up to Base.divisionScale. Example: 212
     * gives 100.
     */
    @Override
    public Quantity toKelvin(Quantity fahrenheit) {
        Quantity shifted = fahrenheit.subtract(offset);
        return Arithmetic.divide(shifted.multiply(numerator), denominator,
                Base.divisionScale, RoundingMode.HALF_UP);
    }

    /**
     * fromKelvin computes K * 9 / 5 + 32, the inverse of toKelvin. Example: 100 gives 212.
     */
    @Override
    public Quantity fromKelvin(Quantity kelvin) {
        Quantity scaledKelvin = kelvin.multiply(denominator);
        return Arithmetic.divide(scaledKelvin, numerator,
                Base.divisionScale, RoundingMode.HALF_UP).add(offset);
    }

    @Override
    public Quantity getMinimum() {
        return minimum;
    }
}
