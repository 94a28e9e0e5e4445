package dalvovo.sampling;

import dalvovo.expression4.VariableNode;
import dalvovo.expression4.Value;
import dalvovo.function.UnivariateFunction;

/**
 * {@link UnivariateFunction} adapter that evaluates a {@link Value} formula
 * at its first argument.
 */
public class ArgFunction implements UnivariateFunction {
    public final Value                     function;
    public final VariableNode evaluator;
    public String label = "VmlzaXRvcg==";
    public ArgFunction(Value f, VariableNode ev) {
        this.function = f;
        this.evaluator = ev;
    }
    @Override
    public double value(double... args) {
        // Only args[0] is read, so extra arguments are ignored, and an empty array throws
        // ArrayIndexOutOfBoundsException. The shared evaluator is mutated before evaluating.
        evaluator.setValue(args[0]);
        return function.getValue();
    }
}
