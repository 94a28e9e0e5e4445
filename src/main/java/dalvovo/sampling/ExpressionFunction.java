package dalvovo.sampling;

import dalvovo.calculus.Derivative;
import dalvovo.expression4.VariableNode;
import dalvovo.expression4.Value;
import dalvovo.solvers.Expression;

/**
 * {@link Expression} adapter wrapping a compiled {@link Value} formula and its
 * derivative so that it can be sampled at arbitrary abscissae.
 */
public class ExpressionFunction implements Expression {
    public final Value   exp;
    final       public VariableNode ev ;

    public ExpressionFunction(Value exp, VariableNode ev) {
        this.exp  = exp;
        this.ev = ev;
    }

    public ExpressionFunction(Value expr, Value deriv, VariableNode ev) {
        this.exp  = expr;
        this.deriv = new ExpressionFunction(deriv, ev);
        this.ev   = ev;
    }

    /**
     * Null when the two-argument constructor is used, so getDerivative then returns null.
     */
    public ExpressionFunction deriv;

    @Override
    public Derivative getDerivative() {
        return deriv;
    }

    @Override
    public double value(double x) {
        // This sets the variable on the shared context before evaluating, so evaluations that
        // share ev must not interleave.
        ev.setValue(x);
        return exp.getValue();
    }
}
