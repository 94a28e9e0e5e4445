/*
 * Computes log B(a, b) and the regularized incomplete beta function from logGamma values plus
 * correction series. logBeta orders its arguments so that a <= b and branches on their size: for a
 * of 10 or more it uses logGammaCorrection and two logarithmic terms; otherwise it lowers
 * arguments above 2 with the gamma recurrence (b only when it is below 10), collecting the dropped
 * factors in a product, and finishes with logBetaTail or logBetaShifted. stirlingCorrection and
 * logGammaCorrection evaluate stirlingCoefficients by Horner's rule, and they and logBetaTail
 * throw NumberRangeException when their second argument is below 10. regularizedBeta scales a
 * continued fraction by a prefactor computed in log space.
 */
package dalvovo.special;

import dalvovo.error.ErrorCode;
import dalvovo.error.NumberRangeException;
import dalvovo.math.Checks;
import dalvovo.math.ContinuedFraction;
import dalvovo.math.MathUtils;

public class Beta {
    
    /** Coefficients of the asymptotic series in powers of (10 / x)^2. */
    public static final double[] stirlingCoefficients = {
            0.08333333333333333,
            -2.777777777777778e-05,
            7.936507936507937e-08,
            -5.952380952380953e-10,
            8.417508417508329e-12,
            -1.917526917518546e-13,
            6.410256405103255e-15,
            -2.955065141253382e-16,
            1.7964371635940225e-17,
            -1.3922896466162779e-18,
            1.338028550140209e-19,
            -1.542460098679661e-20,
            1.9770199298095743e-21,
            -2.3406566479399704e-22,
            1.713480149663986e-23
    };
    
    /**
     * Passes zInput to Checks.checkRange with bounds 0 and sampleSize, and rejects sampleSize
     * below 10. The series in (10/sampleSize)^2 weights each coefficient by lambdaInv[i]; the sum
     * is then scaled by (z/n)/(1+z/n) and divided by sampleSize.
     */
    public static double stirlingCorrection(double zInput, double sampleSize)
            throws NumberRangeException {
        Checks.checkRange(zInput, 0.0, sampleSize);
        if (sampleSize < 10) {
           throw new NumberRangeException(ErrorCode.NUMBER_TOO_SMALL, sampleSize, 10);
        }

        double sOverN = zInput / sampleSize;
        double onePlusSOverN = 1 + sOverN;
        double lambda = (sOverN) / (onePlusSOverN);
        double lambda2 = 1 / (onePlusSOverN);
        double lambda3 = lambda2 * lambda2;

        double[] lambdaInv = new double[stirlingCoefficients.length];
        lambdaInv[0] = 1;
        for (int i = 1; i < lambdaInv.length; i++) {
            // Each entry is the previous one times lambda2 squared, plus lambda2 plus 1; with z
            // equal to n, lambda2 is 0.5 and lambdaInv[1] = 0.25 + 0.5 + 1 = 1.75.
            lambdaInv[i] = lambdaInv[i - 1] * lambda3 + lambda2 + 1;
        }

        double etaInv = 10.0 / (sampleSize);
        double etaInv2 = etaInv * etaInv;
        // Horner evaluation starts from the highest coefficient, so the smallest terms are
        // combined first.
        double p = stirlingCoefficients[stirlingCoefficients.length - 1]
                * lambdaInv[stirlingCoefficients.length - 1];
        for (int i = stirlingCoefficients.length - 2; i >= 0; i--) {
            p = p * etaInv2 + stirlingCoefficients[i] * lambdaInv[i];
        }

        return (p * lambda) / sampleSize;
    }
    
    /**
     * Returns NaN for NaN or non-positive input. The reduction branches use Gamma(x + 1) = x
     * Gamma(x): each unit step on an argument multiplies in one factor, and the log of that
     * product is added to the logGamma terms of the reduced arguments.
     */
    public static double logBeta(double zInput, double sampleSize) {
        if (Double.isNaN(zInput) || Double.isNaN(sampleSize) || zInput <= 0.0 || sampleSize <= 0.0) {
            return Double.NaN;
        }
        double a = MathUtils.min(zInput, sampleSize);
        double b = MathUtils.max(zInput, sampleSize);
        if (a >= 10) {
            double w = logGammaCorrection(a, b);
            double d = a / b;
            double u = -(a - 0.5) * MathUtils.log(d / (1.0 + d));
            double v = MathUtils.log1p(d) * b;
            // 0.9189385332046727 is log(2 * pi) / 2
            if (u <= v) {
                return MathUtils.log(b) * -0.5 + 0.9189385332046727 + w - u - v;
            }
            return MathUtils.log(b) * -0.5 + 0.9189385332046727 + w - v - u;
        } else if (a > 2) {
            if (b > 1000) {
                // sample is large
                int n = (int) MathUtils.floor(a - 1);
                double prod = 1;
                for (int i = 0; i < n; i++) {
                    a--;
                    prod *= a / (a / b + 1.0);
                }
                return MathUtils.log(prod) -
                        n * MathUtils.log(b) +
                        (Gamma.logGamma(a) +
                         logBetaTail(a, b));
            } else {
                double prod1 = 1;
                // Lowers a to at most 2, multiplying by h/(h + 1), which equals a/(a + b).
                while (a > 2) {
                    a--;
                    double h = a / b;
                    prod1 *= h / (h + 1.0);
                }
                // b below 10 is also lowered to at most 2, so logBetaShifted receives both
                // arguments in its checked range.
                if (b < 10) {
                    double prod2 = 1;
                    while (b > 2) {
                        b--;
                        prod2 *= b / (a + b);
                    }
                    return MathUtils.log(prod1) +
                           MathUtils.log(prod2) +
                           (Gamma.logGamma(a) +
                            (Gamma.logGamma(b) - logBetaShifted(a, b)));
                } else {
                    // b of 10 or more meets the requirement of logBetaTail.
                    return MathUtils.log(prod1) +
                            Gamma.logGamma(a) +
                            logBetaTail(a, b);
                }
            }
        } else {
            // a lies between 1 and 2 in this branch.
            if (a >= 1) {
                if (b > 2) {
                    if (b < 10) {
                        double prod = 1;
                        while (b > 2) {
                            b--;
                            prod *= b / (a + b);
                        }
                        return MathUtils.log(prod) +
                               (Gamma.logGamma(a) +
                                (Gamma.logGamma(b) - logBetaShifted(a, b)));
                    } else {
                        return Gamma.logGamma(a) +
                               logBetaTail(a, b);
                    }
                } else {
                    return Gamma.logGamma(a) + Gamma.logGamma(b) -
                           logBetaShifted(a, b);
                }
            } else {
                // For a below 1 and b below 10 the beta function is formed directly from gamma
                // values, and its log is taken.
                if (b >= 10) {
                    return Gamma.logGamma(a) +
                           logBetaTail(a, b);
                } else {
                    // compute the  beta function directly.
                    return MathUtils.log(Gamma.gamma(a) * Gamma.gamma(b) / Gamma.gamma(a + b));
                }
            }
        }
    }
    
    /**
     * Requires a to be non-negative and b at least 10. eta2 comes from stirlingCorrection with the
     * smaller argument first, and the two logarithmic terms are then subtracted from it.
     */
    public static double logBetaTail(double a, double b)
            throws NumberRangeException {
        if (a < 0.0) {
            throw new NumberRangeException(ErrorCode.NUMBER_TOO_SMALL, a, 0.0);
        }
        if (b < 10) {
            throw new NumberRangeException(ErrorCode.NUMBER_TOO_SMALL, b, 10.0);
        }
        double eta1, eta2;
        if (a <= b) {
            eta1 = a - 0.5 + b;
            eta2 = stirlingCorrection(a, b);
        } else {
            eta1 = b - 0.5 + a;
            eta2 = stirlingCorrection(b, a);
        }
        // (a + b - 0.5) log (1 + a / b)
        double difference1 = eta1 * MathUtils.log1p(a / b);
        // a * (log(b) - 1)
        double difference2 = a * (MathUtils.log(b) - 1.0);

        double ans;
        if (difference1 <= difference2) {
            // Subtract the smaller term first
            ans = eta2 - difference1 - difference2;
        } else {
            ans = eta2 - difference2 - difference1;
        }
        return ans;
    }
    
    /**
     * Both arguments go through Checks.checkRange with bounds 1 and 2, so delta = (a - 1) + (b -
     * 1) lies between 0 and 2 and the result depends only on a + b. Each branch feeds logGamma1p a
     * shifted delta; delta 1.8 uses logGamma1p(0.8) + log(1.8 * 2.8).
     */
    public static double logBetaShifted(double a, double b) throws NumberRangeException {
        Checks.checkRange(a, 1.0, 2.0);
        Checks.checkRange(b, 1.0, 2.0);
        double delta = (a - 1) + (b - 1);
        double eta;

        if (delta <= 0.5) {
            eta = Gamma.logGamma1p(1 + delta);
        } else if (delta <= 1.5) {
            eta = Gamma.logGamma1p(delta) + MathUtils.log1p(delta);
        } else {
            eta = Gamma.logGamma1p(delta - 1) + MathUtils.log(delta * (1 + delta));
        }

        return eta;
    }
    
    /**
     * Uses tolerance 1e-14 and Integer.MAX_VALUE as the iteration limit.
     */
    public static double regularizedBeta(double x, double a, double b) {
        return regularizedBeta(x, a, b, 1e-14, Integer.MAX_VALUE);
    }
    
    public static double regularizedBeta(double x, double a, double b, double epsilon, int maxIterations) {
        if (Double.isNaN(x) || Double.isNaN(a) || Double.isNaN(b) 
                || x < 0 || x > 1 || a <= 0 || b <= 0) {
            return Double.NaN;
        }

        // Symmetry switch: if x exceeds (a + 1)/(a + b + 2) and 1 - x is at most (b + 1)/(a + b +
        // 2), the result is 1 - I(1 - x; b, a). With x = 0.9 and a = b = 1, total is 4, 0.9 > 0.5
        // and 0.1 <= 0.5, so it recurses with x = 0.1.
        double total = b + 2.0 + a;
        if (x > (a + 1) / total) {
            double complement = 1 - x;
            if (complement <= (b + 1) / total) {
                return 1.0 - regularizedBeta(complement, b, a, epsilon, maxIterations);
            }
        }

        // Every a-term is 1; the b-terms use k = m/2 for even m and k = (m - 1)/2 for odd m.
        ContinuedFraction fraction = new ContinuedFraction() {
            @Override
            public double getA(int n, double x) {
                return 1.0;
            }

            @Override
            public double getB(int m, double x) {
                double c;

                // for even terms in continued fraction
                if (m % 2 == 0) {
                    double k = m / 2.0;
                    c = ((b - k) * k * x) / ((a + k * 2.0 - 1.0) * (a + k * 2.0));
                    // for odd terms in continued fraction
                } else {
                    double k = (m - 1.0) / 2.0;
                    c = -((a + k) * (b + a + k) * x) / ((a + k * 2.0) * (a + k * 2.0 + 1.0));
                }
                return c;
            }

        };

        // The prefactor x^a (1 - x)^b / (a B(a, b)) is built in log space and exponentiated once,
        // then divided by the fraction's value.
        return MathUtils.exp(MathUtils.log(x) * a + MathUtils.log1p(-x) * b
                - MathUtils.log(a) - logBeta(a, b)) * 1.0 / fraction.evaluate(x, epsilon, maxIterations);
    }    
    
    /**
     * Both arguments must be at least 10. The series in (10/a)^2 is evaluated for the smaller
     * argument a, divided by a, and stirlingCorrection(a, b) is added.
     */
    public static double logGammaCorrection(double z, double sampleSize) {
        if (z < 10) {
            throw new NumberRangeException(ErrorCode.NUMBER_TOO_SMALL, z, 10.0);
        }
        if (sampleSize < 10) {
            throw new NumberRangeException(ErrorCode.NUMBER_TOO_SMALL, sampleSize, 10.0);
        }

        double a = MathUtils.min(z, sampleSize);
        double b = MathUtils.max(z, sampleSize);
        double sOverN = 10 / a;
        double sOverN2 = sOverN * sOverN;
        double ret = stirlingCoefficients[stirlingCoefficients.length - 1];
        for (int i = stirlingCoefficients.length - 2; i >= 0; i--) {
            ret = ret * sOverN2 + stirlingCoefficients[i];
        }
        ret = ret / a;
        ret = ret + stirlingCorrection(a, b);
        return ret;
    }    
}
