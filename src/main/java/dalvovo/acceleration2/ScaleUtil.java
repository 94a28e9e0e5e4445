package dalvovo.acceleration2;

import java.math.BigDecimal;
import dalvovo.arithmetic.Arithmetic;

public class ScaleUtil {
    /**
     * Converts a value from one acceleration unit to another; a zero result is returned as the
     * shared zero constant.
     */
    public static BigDecimal convertBetween(
            BigDecimal q, AccelerationUnits c1, AccelerationUnits c2) {
        BigDecimal result =
                c1 == c2 ? q : c2.scaleDown(c1.scaleUp(q));
        BigDecimal zero = Arithmetic.ZERO;
        // Uses compareTo, so any result that compares equal to zero is returned as the shared
        // ZERO.
        if (zero.compareTo(result) == 0)
        {
            return zero;
        }
        return result;
    }
}
