/*
 * Estimates the integral and error over each interval with a 15-point Gauss-Kronrod rule and a
 * single batched call to the integrand. The first pass writes 15 abscissas per interval into one
 * array: the centre, then the pairs at the Gauss nodes, then the pairs at the remaining Kronrod
 * nodes. After the integrand returns, the second pass sums the ordinates into a Kronrod estimate
 * and an embedded 7-point Gauss estimate and stores the Kronrod value and an error estimate on
 * each interval. If the cancel flag is set, the method returns before any interval is updated.
 */
package dalvovo.quadrature;

import java.util.List;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.function.UnaryOperator;

/**
 * Estimates the integral and its error over each interval with a 15-point Gauss-Kronrod rule.
 */
public class Quadrature {

    /**
     * Gap between 1.0 and the next larger double, 2^-52, used for the rounding-error floor.
     */
    public static final double EPSILON = Math.ulp(1d);

    /**
     * Positive abscissas on [-1, 1] in increasing order; the code treats the odd-indexed entries
     * as the 7-point Gauss nodes.
     */
    public static double[] kronrodNodes = {
            0.207_784_955_007_898_48d,0.405_845_151_377_397_2d,0.586_087_235_467_691_1d,0.741_531_185_599_394_5d,
            0.864_864_423_359_769_1d,0.949_107_912_342_758_5d,0.991_455_371_120_812_6d};

    /**
     * Entry 0 weights the centre and entry j weights the Gauss node kronrodNodes[2j-1].
     */
    public static double[] gaussWeights = {
            0.417_959_183_673_469_4d,0.381_830_050_505_118_9d,0.279_705_391_489_276_64d,0.129_484_966_168_869_7d};
    /**
     * Entry 0 weights the centre and entry k+1 weights kronrodNodes[k], which is why the sums
     * below index with jj and jj + 1.
     */
    public static double[] kronrodWeights = {
            0.209_482_141_084_727_82d,0.204_432_940_075_298_89d,0.190_350_578_064_785_42d,0.169_004_726_639_267_9d,
            0.140_653_259_715_525_92d,0.104_790_010_322_250_19d,0.063_092_092_629_978_56d,0.022_935_322_010_529_224d};

    public static void  estimateIntervals(UnaryOperator<double[]> integrand, List<Interval> intervals,
                                          AtomicBoolean cancelFlag){
        int numIntervals = intervals.size();
        // An empty list still gives one integrand call, with an empty array.
        double[] abscissas = new double[15 * numIntervals];
        int i=0, n=0;
        while (i<numIntervals) {
            Interval interval = intervals.get(i);
            double center = interval.getCenter();
            double halfWidth = interval.getHalfWidth();
            n = 15 * i;
            abscissas[n] = center;
            n++;
            // Offsets 1 to 6 hold the minus/plus pairs at Gauss nodes 1, 3 and 5; for example,
            // centre 0 and half width 2 put -0.8117 at offset 1.
            for (int j = 1; j < 7; j += 2) {
                abscissas[n] = center - halfWidth * kronrodNodes[j];
                n++;
                abscissas[n] = center + halfWidth * kronrodNodes[j];
                n++;
            }
            // Offsets 7 to 14 hold the pairs at the Kronrod-only nodes 0, 2, 4 and 6.
            for (int j = 0; j < 7; j += 2) {
                abscissas[n] = center - halfWidth * kronrodNodes[j];
                n++;
                abscissas[n] = center + halfWidth * kronrodNodes[j];
                n++;
            }
            ++i;
        }
        // The ordinates must come back in the same order as the abscissas, with at least 15 per
        // interval.
        double[] ordinates = integrand.apply(abscissas);
        // Leaves every interval's integral and error as they were.
        if (cancelFlag.get()) return;
        double s, as, df;
        for (i=0, n=0; i<numIntervals; ++i) {
            Interval interval = intervals.get(i);
            double halfWidth = interval.getHalfWidth();
            n = 15 * i;
            double fv1 = ordinates[n];
            double gaussSum = fv1 * gaussWeights[0];
            double kronrodSum = fv1 * kronrodWeights[0];
            double absSum = Math.abs(kronrodSum);
            for (int j = 1; j <= 3; ++j){
                int jj = 2 * j;
                double fv2 = ordinates[n + jj -1];
                double fv3 = ordinates[n + jj ];
                // fv1 now holds the sum of a symmetric pair, because both points share one Gauss
                // weight.
                fv1 = fv2 + fv3;
                double tmp1 = fv1 * gaussWeights[j];
                double tmp2 = kronrodWeights[jj] * fv2;
                double tmp3 = kronrodWeights[jj] * fv3;
                gaussSum += tmp1;
                kronrodSum += tmp2 + tmp3;
                absSum += Math.abs(tmp2) + Math.abs(tmp3);
            }
            for (int j = 0; j <= 3; ++j){
                int jj = 2 * j;
                double fv2 = ordinates[n + 7 + jj];
                double fv3 = ordinates[n + 8 + jj];
                double tmp1 = kronrodWeights[jj + 1] * fv2;
                double tmp2 = kronrodWeights[jj + 1] * fv3;
                kronrodSum += tmp1 + tmp2;
                absSum += Math.abs(tmp1) + Math.abs(tmp2);
            }
            // Kronrod estimate of the integral of |f|, used below for the rounding floor.
            double resabs = absSum * halfWidth;
            double kronrod = kronrodSum * halfWidth;
            interval.setIntegral(kronrod);
            // Raw error: half width times the gap between the Kronrod and Gauss sums.
            double resasc = halfWidth * Math.abs(kronrodSum - gaussSum);
            // The Kronrod weights sum to 2 on [-1, 1], so half the sum is the mean of f.
            double mean = kronrodSum * 0.5d;
            s = (Math.abs(ordinates[n] - mean) * kronrodWeights[0]);
            for (int j = 1; j <= 3; ++j){
                int jj = 2 * j;
                int k = n + jj - 1;
                fv1 = ordinates[k];
                double fv2 = ordinates[k + 1];
                s += Math.abs(fv1 - mean) * kronrodWeights[jj] + Math.abs(fv2 - mean) * kronrodWeights[jj];
            }
            for (int j = 0; j <= 3; ++j) {
                int jj = 2 * j;
                int k = n + 7 + jj;
                s += Math.abs(ordinates[k] - mean) * kronrodWeights[jj + 1]
                        + Math.abs(ordinates[k + 1] - mean) * kronrodWeights[jj + 1];
            }
            // s estimates the integral of |f - mean| over the interval.
            s *= halfWidth;
            double absErr = s;
            // For example, s = 1 and a raw error of 0.001 give as = 0.2 and df ≈ 0.089, so the
            // error becomes 0.089. If s is 0, the raw difference is kept unchanged.
            if (s != 0d && resasc != 0d) {
                as = resasc * 200d / s;
                df = Math.pow(as,1.5d);
                if (df < 1d) absErr = s * df;
                resasc = absErr;
            }
            // Applies the floor only when it cannot underflow; for example, resabs = 2 raises the
            // error to at least about 2.2e-14.
            if (resabs > Double.MIN_NORMAL / (50d * EPSILON)) {
                df = 50D * EPSILON * resabs;
                if (df > resasc) resasc = df;
            }
            interval.setError(resasc);
        }
    }
}
