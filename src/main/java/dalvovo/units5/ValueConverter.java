package dalvovo.units5;

import dalvovo.arithmetic.Arithmetic;
import java.math.BigDecimal;

/**
 * Converts a value between two rounded-value contexts.
 */
public class ValueConverter {

    /**
     * Convert value between two rounded-value contexts.
     * If from != to, the value is scaled by {@code from} and then rounded by {@code to}.
     * A result equal to zero is replaced by the shared zero constant.
     */
    public static BigDecimal convertBetween(BigDecimal value, RoundedValue from, RoundedValue to) {
        BigDecimal scaled = value;
        if (from != to) {
            scaled = from.applyScale(value);
            scaled = to.roundTo(scaled);
        }
        // Zero short-circuit
        BigDecimal zero = Arithmetic.ZERO;
        if (zero.compareTo(scaled) == 0) {
            return zero;
        }
        return scaled;
    }
}
