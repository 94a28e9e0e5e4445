package dalvovo.solvers;

import dalvovo.calculus.Derivative;

/**
 * A formula in one variable that can be sampled at any abscissa, with its derivative when known.
 */
public interface Expression extends Derivative {
}
