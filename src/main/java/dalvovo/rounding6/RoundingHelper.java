package dalvovo.rounding6;

import dalvovo.arithmetic.Arithmetic;
import java.math.BigDecimal;

public class RoundingHelper {
    /**
     * Scales by prev first and divides by next second, so rounding happens once at the end. For
     * example, with prev factor 1000 and next factor 1, an input of 2 becomes 2000.
     */
    public static BigDecimal convertBetween(BigDecimal x, MetricPrefixUnit prev, MetricPrefixUnit next) {
        BigDecimal newValue = next.roundValue(prev.applyScale(x));
        // Any result equal to zero is replaced by the shared zero constant
        if (Arithmetic.ZERO.compareTo(newValue) == 0) {
            return Arithmetic.ZERO;
        }
        return newValue;
    }
}
