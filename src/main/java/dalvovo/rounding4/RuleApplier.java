package dalvovo.rounding4;

import dalvovo.units6.Quantity;
import dalvovo.numeric.Arithmetic;

public class RuleApplier {
    public static Quantity applyRule(Quantity m, RoundingRule inputRule, RoundingRule outputRule) {
        Quantity converted = inputRule.reverseRounding(m);
        Quantity rounded = outputRule.applyRounding(converted);
        // a result equal to zero is replaced by the shared zero constant
        if (Arithmetic.ZERO.compareTo(rounded)==0) return Arithmetic.ZERO;
        return rounded;
    }
}
