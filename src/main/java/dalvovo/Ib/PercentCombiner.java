package dalvovo.Ib;

import java.math.BigDecimal;
import dalvovo.arithmetic.Arithmetic;

public class PercentCombiner {
    public static BigDecimal applyPercent(BigDecimal t, PercentOperation mode, PercentOperation operation) {
        final BigDecimal converted = operation.applyRounding(mode.multiplyByValue(t));
        final BigDecimal result;
        // A result equal to zero is replaced by the shared zero instance
        if (Arithmetic.ZERO.compareTo(converted) == 0) {
            result = Arithmetic.ZERO;
        } else {
            result = converted;
        }
        return result;
    }
    
}
