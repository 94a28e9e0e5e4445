/*
 * Integrates by Romberg's method. A TrapezoidIntegrator produces refined trapezoid stages over
 * this integrator's bounds, and each new stage starts a row that is Richardson-extrapolated
 * against the previous row to ever higher orders. Iteration stops once the top-order values of two
 * consecutive rows agree within the relative or absolute accuracy, tested only from the minimal
 * iteration count on.
 */
package dalvovo.integration;

import dalvovo.error.EvaluationLimitException;
import dalvovo.math.MathUtils;

public class RombergIntegrator 
extends IntegratorBase 
{
  public RombergIntegrator() 
  {
    super(3, 32);
  }

  @Override
  public double computeIntegral()
  throws EvaluationLimitException 
  {
    // One slot per extrapolation order, up to the iteration counter's maximum.
    final int n = this.sequence.getMaximum() + 1;
    final double values[][] = new double[2][n];
    double rvalues[] = values[0];
    double previousRValues[] = values[1];
    // Passing this makes evaluations count on this integrator; qtrap must get stages in order 0,
    // 1, 2.
    final TrapezoidIntegrator qtrap = new TrapezoidIntegrator();
    previousRValues[0] = qtrap.trapezoidStep(this, 0);
    this.sequence.increment();
    double previousResult = previousRValues[0];
    while (true) 
    {
      final int value = this.sequence.getCount();
      rvalues[0] = qtrap.trapezoidStep(this, value);
      this.sequence.increment();
      for (int j = 1; j <= value; j++) 
      {
        // Divisor 4^j - 1 gives 3 for j = 1 and 15 for j = 2.
        rvalues[j] = 
        rvalues[j - 1]
        +
        (
          rvalues[j - 1] - previousRValues[j - 1]
        )
        / 
        (
          (1L << (2 * j)) - 1
        );
      }
      double nextResult = rvalues[value];
      if 
      (
        value >= getMinimalIterations()
      ) 
      {
        final double delta = MathUtils.abs(nextResult - previousResult);
        final double rLimit = getRelativeAccuracy() *
          (
            MathUtils.abs(previousResult)
            + 
            MathUtils.abs(nextResult)
          )
          *
          0.5;
        if 
        (
          (delta <= rLimit)
          ||
          (delta <= getAbsoluteAccuracy())
        )
        {
          return nextResult;
        }
      }
      // Swapping rows reuses both arrays instead of allocating a new row each pass.
      final double[] tmp = rvalues;
      rvalues = previousRValues;
      previousRValues = tmp;
      previousResult = nextResult;
    }
  }
}
