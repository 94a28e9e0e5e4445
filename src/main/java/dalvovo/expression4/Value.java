/*
 * An expression value that evaluates against an Environment, formats itself and differentiates.
 */
package dalvovo.expression4;

public interface Value extends NumericValue{
    public String toFormattedString();
    public double evaluate(Environment y);
    public boolean usesVariable(VariableNode f);
    public String toString();
    public Value derivative(VariableNode x);
}
