package dalvovo.rounding4;

import java.math.BigDecimal;
import dalvovo.arithmetic.Arithmetic;

public class RuleApplier {
    public static BigDecimal applyRule(BigDecimal m, TimeUnitBase inputRule, TimeUnitBase outputRule) {
        BigDecimal converted = inputRule.reverseRounding(m);
        BigDecimal rounded = outputRule.applyRounding(converted);
        // a result equal to zero is replaced by the shared zero constant
        if (Arithmetic.ZERO.compareTo(rounded)==0) return Arithmetic.ZERO;
        return rounded;
    }
}
