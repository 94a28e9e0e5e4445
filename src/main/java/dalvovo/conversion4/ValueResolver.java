package dalvovo.conversion4;

import dalvovo.arithmetic.Arithmetic;
import java.math.BigDecimal;

/**
 * Static helper for conversions between two ScaledValue units.
 */
public class ValueResolver {
    // Converts between the two scales and returns the shared zero instance for a zero result.
    public static BigDecimal resolve(BigDecimal value, ScaledValue from, ScaledValue to) {
        // Compared by identity, so a unit converting to itself skips the divide and multiply and
        // keeps full precision.
        if (from != to) {
            // With a source factor of 4 and a target factor of 2, the value 10 becomes 10 / 4 =
            // 2.5, then 2.5 × 2 = 5.
            value = to.scaleByFactor(from.roundDivide(value));
        }
        BigDecimal zero = Arithmetic.ZERO;
        // Uses compareTo rather than equals, so zeros of any scale collapse to the one ZERO
        // instance.
        if (zero.compareTo(value) == 0) {
            return zero;
        }
        return value;
    }
}
