package dalvovo.mode;

import android.content.Context;

/**
 * Calculator modes described by a degree and an operator.
 */
public interface EquationMode extends Mode {
    
    /**
     * Get the degree of the polynomial.
     *
     * @return the polynomial degree
     */
    int getDegree();
    
    /**
     * Get the operator for the equation.
     *
     * @return the operator
     */
    String getOperator();
    /**
     * The flag selects the short form; BaseMode passes true for titles.
     */
    CharSequence describe(Context v, boolean z);
}
