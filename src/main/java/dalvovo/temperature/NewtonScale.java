package dalvovo.temperature;

import java.math.RoundingMode;

import dalvovo.arithmetic.Arithmetic;
import dalvovo.numbers.Quantity;
import dalvovo.units.Base;

public class NewtonScale extends TemperatureScale {
    public Quantity minimum =
            Arithmetic.parse("-90.14");
    public Quantity numerator = Arithmetic.of(100);
    public Quantity denominator = Arithmetic.of(33);

    /**
     * toKelvin multiplies by 100 / 33, for example 33 gives 100. Rounding is half-up at
     * Base.divisionScale.
     */
    @Override
    public Quantity toKelvin(Quantity quantity) {
        return Arithmetic.divide(quantity.multiply(numerator),
                denominator, Base.divisionScale, RoundingMode.HALF_UP);
    }

    /**
     * fromKelvin multiplies by 33 / 100, for example 100 gives 33.
     */
    @Override
    public Quantity fromKelvin(Quantity quantity) {
        Quantity scaledKelvin = quantity.multiply(
                denominator);
        return Arithmetic.divide(scaledKelvin, numerator,
                Base.divisionScale, RoundingMode.HALF_UP);
    }

    @Override
    public Quantity getMinimum() {
        return minimum;
    }
}
