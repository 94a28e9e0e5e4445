package dalvovo.speed;

import java.math.RoundingMode;

import dalvovo.arithmetic.Arithmetic;
import java.math.BigDecimal;
import dalvovo.units.Base;

public class Transformer {
    /**
     * Goes through the shared base unit: the value is first taken to meters per hour, or to hours
     * per meter for reciprocal units, then out to the target. For example 2 km/h with factor 1000
     * gives 2000 m/h, and dividing by the meters-per-minute factor of 60 gives 33.33 rounded.
     */
    public static BigDecimal convert(BigDecimal value, Converter form, Converter to) {

        // Identity check only: two distinct instances of the same unit class still go through the
        // arithmetic and may pick up rounding.
        if (form != to) {
            BigDecimal result = form.isEnabled() ?
                    form.divideRoundedInverse(value) :
                    form.scaleBackward(value);
            // Switching between speed and time-per-distance takes the reciprocal
            if (form.isEnabled() != to.isEnabled()) {
                // Dividing ONE by the result turns meters per hour into hours per meter or the
                // reverse, rounded to Base.SCALE.
                result = Arithmetic.divide(Arithmetic.ONE, result, Base.SCALE, RoundingMode.HALF_UP);
            }
            value = to.isEnabled() ? to.scaleForward(result) : to.divideRounded(result);
        }

        BigDecimal zero = Arithmetic.ZERO;
        // compareTo ignores scale, so a zero with any scale, such as 0.000, is returned as the
        // single ZERO constant.
        if (zero.compareTo(value) == 0) {
            return zero;
        }

        return value;
    }
}
