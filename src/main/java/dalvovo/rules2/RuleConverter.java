package dalvovo.rules2;

import java.math.BigDecimal;
import dalvovo.arithmetic.Arithmetic;

/**
 * Converts quantities between rules through their common base.
 */
public class RuleConverter {
    /**
     * Converts a quantity from one rule to another.
     *
     * @param q    The quantity to convert.
     * @param src  The rule the quantity is given in.
     * @param dst  The rule to convert to.
     * @return The converted quantity.
     */
    public static BigDecimal convert(BigDecimal q, AbstractRule src, AbstractRule dst) {

        if (src != dst) {
            // q is multiplied by the source factor and divided by the target factor. For example,
            // 2 in TenThousandRule to UnitWeightRule gives 2 * 10000 / 1 = 20000. When both rules
            // are the same object the quantity is returned unrounded.
            q = dst.divide(src.multiply(q));
        }

        // a result equal to zero is returned as the shared constant
        BigDecimal zero = Arithmetic.ZERO;
        // Any quantity that compares equal to zero is replaced by Arithmetic.ZERO, so callers
        // always get that single zero.
        return zero.compareTo(q) == 0 ? zero : q;
    }
}
