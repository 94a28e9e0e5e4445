/*
 * A function of getArity numeric arguments; partial(pos) differentiates with respect to argument
 * pos.
 */
package dalvovo.expression4;

import java.io.Serializable;

public interface Function2 extends Serializable {
    public int getArity();
    public boolean usesVariable(VariableNode f);
    public double apply(double[] y);
    public Function2 partial(int pos);
    public Function2 derivative(VariableNode x);
}
