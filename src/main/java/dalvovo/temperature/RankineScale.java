package dalvovo.temperature;

import java.math.RoundingMode;

import dalvovo.arithmetic.Arithmetic;
import dalvovo.numbers.Quantity;
import dalvovo.units.Base;

public class RankineScale extends TemperatureScale {
    public Quantity zero = Arithmetic.ZERO;
    public Quantity offset =
            Arithmetic.parse("273.15");
    public Quantity rankineOffset = Arithmetic.parse(
            "491.67");
    public Quantity numerator = Arithmetic.of(5);
    public Quantity denominator = Arithmetic.of(9);

    /**
     * toKelvin computes (R - 491.67) * 5 / 9. Example: 491.67 gives 0 and 671.67 gives 100.
     */
    @Override
    public Quantity toKelvin(Quantity quantity) {
        Quantity shifted = quantity.subtract(
                rankineOffset);
        return Arithmetic.divide(shifted.multiply(
                numerator), denominator, Base.divisionScale, RoundingMode.HALF_UP);
    }

    /**
     * The offset added here is 273.15, not rankineOffset, so this is not the exact inverse of
     * toKelvin.
     */
    @Override
    public Quantity fromKelvin(Quantity kelvin) {
        Quantity shifted = kelvin.add(offset);

        Quantity scaled = shifted.multiply(denominator);
        return Arithmetic.divide(scaled, numerator,
                Base.divisionScale, RoundingMode.HALF_UP);
    }

    /**
     * Inputs below zero are rejected by TemperatureConverter.
     */
    @Override
    public Quantity getMinimum() {
        return zero;
    }
}
