/*
 * Integrates by Simpson's rule, computed as (4*T_k - T_(k-1))/3 from consecutive trapezoid stages
 * T of a TrapezoidIntegrator. This equals Simpson's rule on the finer grid. Refinement continues
 * until two consecutive estimates agree within the relative or absolute accuracy, tested once the
 * iteration count reaches the minimum.
 */
package dalvovo.integration;

import dalvovo.error.EvaluationLimitException;
import dalvovo.math.MathUtils;

public class SimpsonIntegrator 
extends IntegratorBase 
{
  public SimpsonIntegrator() 
  {
    super(3, 64);
  }

  @Override
  public double computeIntegral()
  throws EvaluationLimitException 
  {
    double result;
    final TrapezoidIntegrator qtrap = new TrapezoidIntegrator();
    if
    (
      this.getMinimalIterations() == 1
    ) 
    {
      // single Simpson step from two trapezoid stages
      result =
      (
        4.0 * qtrap.trapezoidStep(this, 1)
        - qtrap.trapezoidStep(this, 0)
      )
      / 3.0;
    } 
    else 
    {
      double previousStep = qtrap.trapezoidStep(this, 0);
      double previousResult = 0.0;
      while (true) 
      {
        final int value = this.sequence.getCount();
        final double nextStep = qtrap.trapezoidStep(this, value);
        this.sequence.increment();
        // With stages 0 and 1 over [a,b] this is (b-a)/6*(f(a)+4f(m)+f(b)), where m is the
        // midpoint.
        final double nextResult = (4 * nextStep - previousStep) / 3.0;
        // This counts the iteration just finished, which is one more than the stage index value.
        if (this.sequence.getCount() >= getMinimalIterations()) 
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
            result = nextResult;
            break;
          }
        }
        previousResult = nextResult;
        previousStep = nextStep;
      }
    }
    return result;
  }
}
