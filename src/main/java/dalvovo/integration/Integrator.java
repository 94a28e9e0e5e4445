package dalvovo.integration;

import dalvovo.error.EvaluationLimitException;
import dalvovo.error.IntervalException;
import dalvovo.error.NumberRangeException;
import dalvovo.analysis.UnivariateFunction;

/**
 * Interface for integration.
 */
public interface Integrator 
{
  /**
   * @param count Maximal number of function evaluations. 
   * @param function Function to integrate.
   * @param lower Lower bound of the interval.
   * @param upper Upper bound of the interval.
   * @return Value of integral of a function over an interval.
   * @throws NumberRangeException 
   * @throws EvaluationLimitException
   * @throws IntervalException
   */
  double integrate
  ( 
    final int count,
    final UnivariateFunction function,
    final double lower,
    final double upper
  ) 
  throws 
    NumberRangeException, 
    EvaluationLimitException, 
    IntervalException;
}
