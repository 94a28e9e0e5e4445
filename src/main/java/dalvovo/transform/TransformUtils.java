package dalvovo.transform;

import dalvovo.arithmetic.Arithmetic;
import java.math.BigDecimal;

/**
 * Utilities for composing unit/number transformations.
 */
public class TransformUtils {
    /**
     * Applies {@code resolved}'s {@code fromBase}, then {@code target}'s {@code toBase}.
     *
     * @param base      source quantity
     * @param resolved  first conversion
     * @param target    second conversion
     * @return the composed quantity, or the shared {@link Arithmetic#ZERO} instance when
     *         the result compares equal to it
     */
    public static  BigDecimal composeTransform(
            BigDecimal base,
            UnitConversion resolved,
            UnitConversion target) {
        // Order matters: fromBase on the resolved conversion first, then toBase on the target.
        BigDecimal resolvedValue = resolved.fromBase(base);
        BigDecimal targetQuantity = target.toBase(resolvedValue);
        // Any result numerically equal to zero is collapsed to the shared ZERO instance, so
        // callers may compare against it by identity.
        if (Arithmetic.ZERO.compareTo(targetQuantity) == 0) {
            return Arithmetic.ZERO;
        }
        return targetQuantity;
    }
}
