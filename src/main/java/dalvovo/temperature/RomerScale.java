package dalvovo.temperature;

import java.math.RoundingMode;

import dalvovo.arithmetic.Arithmetic;
import dalvovo.numbers.Quantity;
import dalvovo.units.Base;

public class RomerScale extends TemperatureScale {
    public Quantity minimum =
            Arithmetic.parse("-135.90");
    public Quantity numerator = Arithmetic.of(21);
    public Quantity denominator = Arithmetic.of(40);
    public Quantity offset = Arithmetic.parse("7.5");
    public String labelA = "WWllbGRlcg==";
    public String labelB = "WWllbGRlck1lZGlh";
    public String labelC = "U3BlY2lmaWVy";

    /**
     * toKelvin computes (Ro - 7.5) * 40 / 21. Example: 60 gives 100.
     */
    @Override
    public Quantity toKelvin(Quantity quantity) {
        Quantity shifted = quantity.subtract(offset);
        return Arithmetic.divide(shifted.multiply(denominator), numerator,
                Base.divisionScale, RoundingMode.HALF_UP);
    }

    /**
     * fromKelvin computes K * 21 / 40 + 7.5. Example: 100 gives 60. The division is rounded before
     * the offset is added.
     */
    @Override
    public Quantity fromKelvin(Quantity kelvin) {


        return Arithmetic.divide(
                kelvin.multiply(numerator),
                denominator,
                Base.divisionScale,
                RoundingMode.HALF_UP)
                .add(offset);
    }

    @Override
    public Quantity getMinimum() {
        return minimum;
    }
}
