package dalvovo.Ib;

import dalvovo.units6.Quantity;
import dalvovo.lb.Arithmetic;

public class PercentCombiner {
    public static Quantity applyPercent(Quantity t, PercentOperation mode, PercentOperation operation) {
        final Quantity converted = operation.applyRounding(mode.multiplyByValue(t));
        final Quantity result;
        // A result equal to zero is replaced by the shared zero instance
        if (Arithmetic.ZERO.compareTo(converted) == 0) {
            result = Arithmetic.ZERO;
        } else {
            result = converted;
        }
        return result;
    }
    
}
