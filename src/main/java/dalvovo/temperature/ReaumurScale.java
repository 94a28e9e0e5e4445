package dalvovo.temperature;

import java.math.RoundingMode;

import dalvovo.arithmetic.Arithmetic;
import dalvovo.numbers.Quantity;
import dalvovo.units.Base;

public class ReaumurScale extends TemperatureScale {
    public Quantity minimum =
            Arithmetic.parse("-218.52");
    public Quantity numerator = Arithmetic.of(4);
    public Quantity denominator = Arithmetic.of(5);

    /**
     * toKelvin multiplies by 5 / 4, for example 80 gives 100. Rounding is half-up at
     * Base.divisionScale.
     */
    @Override
    public Quantity toKelvin(Quantity quantity) {
        Quantity fieldCount = quantity.multiply(
                denominator);
        return Arithmetic.divide(fieldCount, numerator,
                Base.divisionScale, RoundingMode.HALF_UP);
    }

    /**
     * fromKelvin multiplies by 4 / 5, for example 100 gives 80.
     */
    @Override
    public Quantity fromKelvin(Quantity kelvin) {
        Quantity edgeCount = kelvin.multiply(numerator);
        return Arithmetic.divide(edgeCount, denominator,
                Base.divisionScale, RoundingMode.HALF_UP);
    }

    @Override
    public Quantity getMinimum() {
        return minimum;
    }
}
