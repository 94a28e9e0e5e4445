package dalvovo.units3;

import dalvovo.arithmetic.Arithmetic;
import java.math.BigDecimal;

public class UnitConverter {
    /**
     * Conversion always goes through the base scale: source toBase, then target fromBase.
     */
    public static BigDecimal convert(BigDecimal value, UnitSystem sourceSystem, UnitSystem targetSystem) {
        // Reference comparison: only the very same instance skips conversion, so two separate
        // instances of one subclass still round through fromBase.
        if (sourceSystem != targetSystem) {
            value = targetSystem.fromBase(sourceSystem.toBase(value));
        }
        // a value equal to zero is replaced by the shared zero instance
        if (Arithmetic.ZERO.compareTo(value) == 0) {
            return Arithmetic.ZERO;
        }
        return value;
    }
}
