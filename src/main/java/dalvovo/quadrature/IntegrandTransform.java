/*
 * Lets an integrand be integrated over an infinite or half-infinite range by sampling a variable t
 * over a finite range instead. The constructor picks that range from the bounds: finite bounds are
 * kept, one infinite bound gives [0, 1], and two infinite bounds give [-1, 1]. apply turns each t
 * into its x, calls the wrapped integrand once for the whole batch, and multiplies each result by
 * dx/dt so the sum over t matches the integral over x.
 */
package dalvovo.quadrature;

import java.util.concurrent.atomic.AtomicBoolean;
import java.util.function.UnaryOperator;

/**
 * Map between integration variable space and where to sample a given integrand space.
 * To integrate over an infinite interval, transform the integration variable to range over a finite interval.
 */
public class IntegrandTransform implements UnaryOperator<double[]> {

    /**
     * Receives the mapped array and must return at least as many values as it was given, because
     * apply scales entries 0..len-1 of the result.
     */
    public UnaryOperator<double[]> integrand;
    public double lowerBound;
    public double upperBound;
    public AtomicBoolean cancelFlag;
    /**
     * A NaN bound matches none of the constructor's branches, so both mapped bounds stay 0.
     */
    public double mappedLower;
    public double mappedUpper;

    public IntegrandTransform(UnaryOperator<double[]> integrand, double lowerBound, double upperBound,
                              AtomicBoolean cancelFlag) {
        this.integrand = integrand;
        this.cancelFlag = cancelFlag;
        this.lowerBound = lowerBound;
        this.upperBound = upperBound;
        if (Double.isFinite(lowerBound) && Double.isFinite(upperBound)) {
            mappedLower = (lowerBound);
            mappedUpper = (upperBound);
        } else if (Double.isFinite(lowerBound) && Double.isInfinite(upperBound)
                || Double.isInfinite(lowerBound) && Double.isFinite(upperBound)) {
            mappedLower = (0);
            mappedUpper = (1);
        } else if (Double.isInfinite(lowerBound) && Double.isInfinite(upperBound)) {
            mappedLower = (-1);
            mappedUpper = (1);
        }
    }

    @Override
    public double[] apply(double[] varValues) {
        // Finite bounds need no change of variable, so no weight is applied and the cancel flag is
        // not checked here.
        if (Double.isFinite(lowerBound) && Double.isFinite(upperBound)) return integrand.apply(varValues);
        int i, len = varValues.length;
        double[] mappedVal = new double[len];
        double[] mappedDel = new double[len];

        if (Double.isFinite(lowerBound) && Double.isInfinite(upperBound))
            for (i = 0; i < len; i++) {
                // x = a + t/(1-t) and dx/dt = 1/(1-t)^2; for example t = 0.5 gives x = a + 1 with
                // weight 4, and t = 1 gives an infinite x and weight.
                mappedVal[i] = lowerBound + varValues[i] / (1 - varValues[i]);
                mappedDel[i] = 1 / ((1 - varValues[i]) * (1 - varValues[i]));
            }
        else if (Double.isInfinite(lowerBound) && Double.isFinite(upperBound))
            for (i = 0; i < len; i++) {
                // The mirror image x = b - t/(1-t) runs from b at t = 0 toward minus infinity;
                // reversing the direction cancels the sign of dx/dt, so the same positive weight
                // is used.
                mappedVal[i] = upperBound - varValues[i] / (1 - varValues[i]);
                mappedDel[i] = 1 / ((1 - varValues[i]) * (1 - varValues[i]));
            }
        else
            for (i = 0; i < len; i++) {
                // x = t/(1-t^2) with dx/dt = (1+t^2)/(1-t^2)^2; for example t = 0.5 gives x ≈
                // 0.667 with weight 1.25/0.5625 ≈ 2.22.
                mappedVal[i] = varValues[i] / (1 - varValues[i] * varValues[i]);
                mappedDel[i] = (1 + varValues[i] * varValues[i])
                        / ((1 - varValues[i] * varValues[i]) * (1 - varValues[i] * varValues[i]));
            }
        double[] vals = integrand.apply(mappedVal);
        // On cancellation the result is null, so callers must check for it before using it.
        if (cancelFlag.get()) return null;
        // Scales the integrand's returned array in place instead of copying it.
        for (i = 0; i < len; i++) vals[i] *= mappedDel[i];
        return vals;
    }

    public double getMappedLower() {

        return mappedLower;
    }

    public double getMappedUpper() {

        return mappedUpper;
    }

}
