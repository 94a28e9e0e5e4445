/*
 * Computes the error function and its complement for doubles and for generic Arithmetic values.
 * erf and erfc reduce to the regularized gamma functions P and Q with shape 0.5 at x squared. For
 * negative x they use odd symmetry or erfc(x) = 2 - erfc(-x), and beyond |x| of 40 they return the
 * limits directly. erfDifference chooses between erf and erfc forms so that the subtraction avoids
 * cancellation. erfcApprox evaluates one of three polynomials, chosen by s = -log(1 - x^2).
 */
package dalvovo.special;

import dalvovo.algebra.Arithmetic;
import dalvovo.math.MathUtils;

public class Erf {
    public static double erf(double x) {
        // Past |x| of 40 the result is exactly 1 or -1 without calling the gamma routine.
        if (MathUtils.abs(x) > 40) {
            return x > 0 ? 1 : -1;
        }
        // P(0.5, x^2) is erf(x) for x >= 0, computed with tolerance 1e-15 and at most 10000
        // iterations; squaring loses the sign, so it is restored afterwards.
        double ret = Gamma.regularizedGammaP(0.5, x * x, 1.0e-15, 10000);
        return x < 0 ? -ret : ret;
    }

    /**
     * Returns erf(x2) - erf(x1); when x1 > x2 it recurses with the arguments swapped and negates
     * the result.
     */
    public static double erfDifference(final double x1, final double x2) {
        // Use erf(x) = 1 - erfc(x) to avoid cancellation
        final boolean originalOrder = x1 <= x2;

        double t1;
        double t2;
        if (originalOrder) {
            // When both arguments are negative, erf(x) = erfc(-x) - 1 turns erf(x2) - erf(x1) into
            // erfc(-x2) - erfc(-x1).
            if (x1 < -0.4769362762044697) {
                if (x2 < 0) {
                    t1 = Erf.erfc(-x2);
                    t2 = Erf.erfc(-x1);
                } else {
                    t1 = Erf.erf(x2);
                    t2 = Erf.erf(x1);
                }
            } else {
                // For positive arguments, erf(x2) - erf(x1) equals erfc(x1) - erfc(x2), which
                // avoids subtracting erf values that approach 1.
                if (x2 > 0.4769362762044697 && x1 > 0.0) {
                    return Erf.erfc(x1) - Erf.erfc(x2);
                } else {
                    t1 = Erf.erf(x2);
                    t2 = Erf.erf(x1);
                }
            }
        } else {
            // Swapping the arguments lets the reversed order reuse the same branches.
            return -erfDifference(x2, x1);
        }
        return t1 - t2;
    }

    /**
     * Follows the same scheme as erf for an Arithmetic type: the cutoff and sign tests read only
     * the real part, and the constants come from the value's field.
     */
    public static <T extends Arithmetic<T>> T erfGeneric(T x) {
        T one = x.getField().getOne();
        if (MathUtils.abs(x.getReal()) > 40) {
            return x.getReal() > 0 ? one : one.negate();
        }
        T ret = Gamma.regularizedGammaPGeneric(one.multiply(0.5), x.square(), 1.0e-15, 10000);
        return x.getReal() < 0 ? ret.negate() : ret;
    }

        /**
     * Returns the complementary error function erfc(x)
     *
     * @param x the argument
     * @return erfc(x), the complementary error function
     */
    public static double erfc(double x) {
        if (MathUtils.abs(x) > 40) {
            return x > 0 ? 0 : 2;
        }
        // Q(0.5, x^2) is erfc(x) for x >= 0; for negative x the code uses erfc(x) = 2 - erfc(-x).
        double ret = Gamma.regularizedGammaQ(0.5, x * x, 1.0e-15, 10000);
        return x < 0 ? 2 - ret : ret;
    }

    public static <T extends Arithmetic<T>> T erfcGeneric(T x) {
        T zero = x.getField().getZero();
        T one = x.getField().getOne();
        // Limits past |x| of 40 are 0 and 2, built from the field's zero and one.
        if (MathUtils.abs(x.getReal()) > 40) {
            return x.getReal() > 0 ? zero : one.multiply(2.0);
        }

        T ret = Gamma.regularizedGammaQGeneric(one.multiply(0.5), x.square(), 1.0e-15, 10000);
        return x.getReal() < 0 ? ret.negate().add(2.0) : ret;
    }

    /**
     * Evaluates erfcApprox at 1 - x.
     */
    public static double erfcComplement(final double x) {
        final double coefficient = 1.0;
        return erfcApprox(coefficient - x);
    }

    /**
     * s = -log((1 - x)(1 + x)) grows without bound as |x| nears 1. Each branch evaluates its
     * polynomial by Horner's rule in a t that is centred on its range of s; s = 9 gives t =
     * sqrt(9) - 3.25 = -0.25. Multiplying by x at the end gives the result the sign of x and makes
     * it 0 at x = 0.
     */
    public static double erfcApprox(final double x) {
        final double s = -MathUtils.log((1.0 - x) * (1.0 + x));

        // Polynomial approximation, chosen by the range of s
        final double result;
        if(s < 6.25) {
            // t = s - 3.125 centres the first range, below 6.25, at its midpoint.
            final double t = s - 3.125;
            double p = -3.64441206401782e-21;
            p = p * t - 1.6850591381820166e-19;
            p = p * t + 1.28584807152564e-18;
            p = p * t + 1.1157877678025181e-17;
            p = p * t - 1.333171662854621e-16;
            p = p * t + 2.0972767875968562e-17;
            p = p * t + 6.637638134358324e-15;
            p = p * t - 4.054566272975207e-14;
            p = p * t - 8.151934197605472e-14;
            p = p * t + 2.6335093153082323e-12;
            p = p * t - 1.2975133253453532e-11;
            p = p * t - 5.415412054294628e-11;
            p = p * t + 1.0512122733215323e-09;
            p = p * t - 4.112633980346984e-09;
            p = p * t - 2.9070369957882005e-08;
            p = p * t + 4.2347877827932404e-07;
            p = p * t - 1.3654692000834679e-06;
            p = p * t - 1.3882523362786469e-05;
            p = p * t + 0.00018673420803405714;
            p = p * t - 0.000740702534166267;
            p = p * t - 0.006033670871430149;
            p = p * t + 0.24015818242558962;
            final double b = 1.6536545626831027;
            result = p * t + b;
        } else if (s < 16.0) {
            final double t = MathUtils.sqrt(s) - 3.25;
            double p = 2.2137376921775787e-09;
            p = p * t + 9.075656193888539e-08;
            p = p * t - 2.7517406297064545e-07;
            p = p * t + 1.8239629214389228e-08;
            p = p * t + 1.5027403968909828e-06;
            p = p * t - 4.013867526981546e-06;
            p = p * t + 2.9234449089955446e-06;
            p = p * t + 1.2475304481671779e-05;
            p = p * t - 4.7318229009055734e-05;
            p = p * t + 6.828485145957318e-05;
            p = p * t + 2.4031110387097894e-05;
            p = p * t - 0.0003550375203628475;
            p = p * t + 0.0009532893797373805;
            p = p * t - 0.0016882755560235047;
            p = p * t + 0.002491442096107851;
            p = p * t - 0.003751208507569241;
            p = p * t + 0.005370914553590064;
            p = p * t + 1.0052589676941592;
            final double b = 3.0838856104922208;
            result = p * t + b;
        } else if (Double.isInfinite(s)) {
            result = Double.POSITIVE_INFINITY;
        } else {
            // Above 16, t is taken from sqrt(s), so the polynomial argument grows slowly as s
            // increases.
            final double t = MathUtils.sqrt(s) - 5.0;
            double p = -2.7109920616438573e-11;
            p = p * t - 2.555641816996525e-10;
            p = p * t + 1.5076572693500548e-09;
            p = p * t - 3.789465440126737e-09;
            p = p * t + 7.61570120807834e-09;
            p = p * t - 1.496002662714924e-08;
            p = p * t + 2.914795345090108e-08;
            p = p * t - 6.771199775845234e-08;
            p = p * t + 2.2900482228026655e-07;
            p = p * t - 9.9298272942317e-07;
            p = p * t + 4.526062597223154e-06;
            p = p * t - 1.968177810553167e-05;
            p = p * t + 7.599527703001776e-05;
            p = p * t - 0.00021503011930044477;
            p = p * t - 0.00013871931833623122;
            p = p * t + 1.0103004648645344;
            final double b = 4.849906401408584;
            result = p * t + b;
        }
        return result * x;
    }
}
