package dalvovo.operator;

import dalvovo.math.ComparisonOperator;
import dalvovo.math.OperatorFactory;

/**
 * The relation operator tokens that the keys insert, by the names the keypad uses; each call gives
 * a new token from OperatorFactory.
 */
public final class ComparisonOperators {
    private ComparisonOperators() {
    }

    /** The = of an equation. */
    public static ComparisonOperator doubleEqual() {
        return OperatorFactory.equal();
    }

    public static ComparisonOperator greaterOrEqual() {
        return OperatorFactory.greaterEqual();
    }

    public static ComparisonOperator lessOrEqual() {
        return OperatorFactory.lessEqual();
    }
}
