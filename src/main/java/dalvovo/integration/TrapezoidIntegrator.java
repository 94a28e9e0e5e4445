/*
 * Integrates by the trapezoid rule with repeated interval halving, and also serves as the stage
 * calculator for the Simpson and Romberg integrators. trapezoidStep builds each stage from the one
 * kept in the previousTrapezoid field, so stages must be requested in order 0, 1, 2 on one
 * instance. It evaluates the function through the integrator argument, which counts each call.
 * computeIntegral runs the stages on itself until two successive stages agree within the relative
 * or absolute accuracy.
 */
package dalvovo.integration;

import dalvovo.error.EvaluationLimitException;
import dalvovo.error.NumberRangeException;
import dalvovo.math.MathUtils;

public class TrapezoidIntegrator 
extends IntegratorBase 
{
  /** Result of the last trapezoid stage. */
  public double previousTrapezoid;

  public TrapezoidIntegrator() 
  {
    super(3, 64);
  }

  @Override
  public double computeIntegral()
  throws NumberRangeException, EvaluationLimitException 
  {
    // This local is distinct from the field: it keeps the prior stage for the convergence test,
    // while the field feeds trapezoidStep.
    double previousTrapezoid = trapezoidStep(this, 0);
    this.sequence.increment();
    while (true) 
    {
      final int value = this.sequence.getCount();
      double nextTrapezoid = trapezoidStep(this, value);
      if 
      (
        value >= getMinimalIterations()
      ) 
      {
        final double delta = MathUtils.
          abs(nextTrapezoid - previousTrapezoid);
        final double rLimit = getRelativeAccuracy()
          *
          (
            MathUtils.abs(previousTrapezoid)
            + 
            MathUtils.abs(nextTrapezoid)
          )
          * 
          0.5;
        if((delta <= rLimit) || (delta <= getAbsoluteAccuracy())) 
        {
          return nextTrapezoid;
        }
      }
      this.sequence.increment();
      previousTrapezoid = nextTrapezoid;
    }
  }

  public double trapezoidStep
  (
    final IntegratorBase integrator, 
    final int stage
  )
  throws EvaluationLimitException 
  {
    double result;
    if (stage == 0) 
    {
      final double upperBound = integrator.getUpperBound();
      final double lowerBound = integrator.getLowerBound();
      double lowerValue = integrator.evaluate(lowerBound);
      double upperValue = integrator.evaluate(upperBound);
      result =
      (
        upperBound - lowerBound
      )
      * 
      0.5
      * 
      (
        lowerValue + upperValue
      );
      this.previousTrapezoid = result;
    } 
    else 
    {
      // Stage k adds 2^(k-1) midpoints; for stage 2 over [0,1] the spacing is 0.5 and the points
      // are 0.25 and 0.75.
      long pointsNumber = 1L << (stage - 1);
      double sum = 0.0;
      final double upperBound = integrator.getUpperBound();
      final double lowerBound = integrator.getLowerBound();
      final double spacing = (upperBound - lowerBound) / pointsNumber;
      double threePoint = lowerBound + spacing * 0.5;
      for (long i = 0; i < pointsNumber; i++) 
      {
        double pointValue = integrator.evaluate(threePoint);
        sum = sum + pointValue;
        threePoint = threePoint + spacing;
      }
      // This halves the previous stage's estimate and adds the new midpoints' sum weighted by half
      // the spacing.
      result = (this.previousTrapezoid + sum * spacing) * 0.5;
      this.previousTrapezoid = result;
    }
    return result;
  }
}
