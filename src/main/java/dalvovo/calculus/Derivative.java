package dalvovo.calculus;

import dalvovo.analysis.UnivariateFunction;

/**
 * A real function that may also know its derivative.
 */
public interface Derivative extends UnivariateFunction {
    /** The derivative, or null when it is not known. */
    Derivative getDerivative();
}
