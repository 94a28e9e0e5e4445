package dalvovo.result;

import org.matheclipse.core.interfaces.IFraction;

import dalvovo.expr.ExpressionConverter;
import dalvovo.math.Fraction;

/**
 * Exact fraction result of a symbolic evaluation; it can be shown again as a repeating decimal.
 */
public class ConstantNode extends SimpleResult {

    private final Fraction fraction;

    public ConstantNode(IFraction value) {
        super(ExpressionConverter.fromTreeNodeAlt(value, null));
        fraction = new Fraction(value.toBigNumerator(), value.toBigDenominator());
    }

    /** The same fraction as a repeating-decimal result. */
    public RepeatDecimalResult toRepeatDecimal() {
        return new RepeatDecimalResult(fraction);
    }
}
