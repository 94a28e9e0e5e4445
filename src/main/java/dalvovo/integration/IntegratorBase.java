package dalvovo.integration;

import dalvovo.analysis.Intervals;
import dalvovo.error.ErrorCode;
import dalvovo.error.EvaluationLimitException;
import dalvovo.error.IntervalException;
import dalvovo.error.NumberRangeException;
import dalvovo.analysis.UnivariateFunction;
import dalvovo.util.Checks;
import dalvovo.math.Counter;

/**
 * Subclasses compute through evaluate, which counts every function evaluation against the per-call
 * limit.
 */
public abstract class IntegratorBase
implements Integrator 
{
  /** Maximum absolute accuracy. */
  public final double absoluteAccuracy;
  /** Maximum relative accuracy. */
  public final double relativeAccuracy;
  /** The minimal number of iterations. */
  public final int  minimalIterations;
  /** Iterations counter, bounded by the maximal number of iterations. */
  public final Counter sequence;
  /** Function evaluations counter. */
  public Counter currentSequence;
  /** Lower bound. */
  public double lowerBound;
  /** Upper bound. */
  public double upperBound;
  /** Real function. */
  public UnivariateFunction function;


  /**
   * Constructs an integrator with the default
   * absolute accuracy (1e-15) and the default 
   * relative accuracy (1e-6).
   *
   * @param minimalIterations minimum iterations.
   * @param maximalIterations maximum iterations.
   * @throws NumberRangeException if {@code minimalIterations} is not
   *  positive.
   * @throws NumberRangeException maxIterations <= minIterations
   */
  public IntegratorBase
  (
    final int minimalIterations,
    final int maximalIterations
  )
  throws NumberRangeException 
  {
    // Relative accuracy comes first: 1e-6 relative and 1e-15 absolute.
    this
    (
      1.0e-6, 
      1.0e-15, 
      minimalIterations, 
      maximalIterations
    );
  }

  /**
   * Constructs an integrator with the given
   * max absolute and relative error as well as the minimal and maximal iterations. 
   *
   * @param rAccuracy Maximum relative accuracy.
   * @param aAccuracy Maximum absolute accuracy.
   * @param minimalIterations Miminal iterations to use. Must be positive.
   * @param maximalIterations Maximal iterations to use. 
   * Must be larger than minimum iterations.
   * @throws NumberRangeException if {@code minimalIterations} is not
   * positive or if {@code maxIterations <= minIterations}. 
   */
  public IntegratorBase
  (
    final double rAccuracy, 
    final double aAccuracy,
    final int minimalIterations,
    final int maximalIterations
  )
  throws NumberRangeException 
  {
    this.relativeAccuracy = rAccuracy;
    this.absoluteAccuracy = aAccuracy;
    // At least one iteration is required; zero or negative values are rejected with 0 as the
    // excluded bound.
    if (minimalIterations <= 0) 
    {
      throw new NumberRangeException
      (
        ErrorCode.
        NUMBER_TOO_SMALL_BOUND_EXCLUDED,
        minimalIterations,
        0
      );
    }
    // The maximum must strictly exceed the minimum, so 3 and 3 are rejected.
    if (maximalIterations <= minimalIterations) 
    {
      throw new NumberRangeException
      (
        ErrorCode.
        NUMBER_TOO_SMALL_BOUND_EXCLUDED, 
        maximalIterations, 
        minimalIterations
      );
    }
    this.minimalIterations = minimalIterations;
    // sequence limits iterations for the whole instance, while currentSequence counts evaluations
    // and gets its maximum in each initialize call.
    this.sequence = new Counter(maximalIterations);
    this.currentSequence = new Counter();
  }

  /** {@inheritDoc}.
   */
  @Override
  public double integrate
  (
    final int count, 
    final UnivariateFunction function, 
    final double lower,
    final double upper
  )
  throws NumberRangeException, EvaluationLimitException, IntervalException 
  {
    // Per-call state is stored in fields, so one instance must not run integrate calls
    // concurrently.
    initialize
    (
      count, 
      function, 
      lower,
      upper
    );
    final double result = computeIntegral();
    return result;
  }

  public double evaluate
  (
    final double point
  )
  throws EvaluationLimitException
  {
    // The counter is advanced before the function runs; the limit check belongs to the counter.
    this.currentSequence.increment();
    final double result = function.value(point);
    return result;
  }

  /**
   * Method that computes the actual on-demand integral.
   *
   * @return the value of the integral.
   * @throws EvaluationLimitException if the number of evaluations is exceeded.
   */
  public abstract double computeIntegral()
  throws EvaluationLimitException;

  public double getAbsoluteAccuracy() 
  {
    return this.absoluteAccuracy;
  }

  public double getUpperBound() 
  {
    return this.upperBound;
  }

  public double getLowerBound() 
  {
    return this.lowerBound;
  }

  public int getMinimalIterations() 
  {
    return this.minimalIterations;
  }

  public double getRelativeAccuracy() 
  {
    return relativeAccuracy;
  }

  public void initialize
  (
    final int count, 
    final UnivariateFunction function, 
    final double lower,
    final double upper
  ) 
  throws NumberRangeException, IntervalException 
  {
    // Both checks run before any field is assigned, so a rejected call leaves the previous bounds
    // and function in place.
    Checks.notNull(function);
    Intervals.verify
    (
      lower, 
      upper
    );
    this.lowerBound = lower;
    this.upperBound = upper;
    this.function = function;
    // The field is replaced by the counter returned with the new maximum.
    this.currentSequence = this.currentSequence.withMaximum(count);
    // Only the count is reset; the maximum stays the constructor's maximalIterations.
    this.sequence.reset();
  }
}
