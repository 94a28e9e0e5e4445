/*
 * Integer terms that Solver uses to classify a·x² + b·xy + c·y² + d·x + e·y + f = 0: the
 * discriminant b² − 4ac, a perfect-square test, the numerators of the point where both partial
 * derivatives vanish, and the residual of the singular case.
 */
package calculator.diophantine;

import java.math.BigInteger;

import calculator.arithmetic.IntegerRoots;

/**
 * Helper terms for solving general second-degree equations in two variables.
 */
public class QuadraticTerms {

    public static BigInteger discriminant(BigInteger a, BigInteger b, BigInteger c)
    {
        return b.multiply(b).subtract(BigInteger.valueOf(4).multiply(a).multiply(c));
    }

    public static boolean isSquare(BigInteger x)
    {
        if(x.signum() < 0)
            return false;
        // Element 1 of the returned pair is the remainder, so only exact squares pass.
        return IntegerRoots.sqrtAndRemainder(x)[1].signum() == 0;
    }

    public static BigInteger termX(final BigInteger q, final BigInteger coeff, final BigInteger CONSTANT_TERM,
                                   final BigInteger phaseConstant)
    {
        // Solver passes (b, c, d, e), which gives 2cd − be, the x numerator of the stationary
        // point over b² − 4ac.
        return IntegerRoots.TWO.multiply(coeff).multiply(CONSTANT_TERM).subtract(q.multiply(phaseConstant));
    }


    public static BigInteger termY(final BigInteger q, final BigInteger CONSTANT_TERM, final BigInteger coeff,
                                   final BigInteger phaseConstant)
    {
        // With Solver's arguments (a, b, d, e) this is 2ae − bd, the matching y numerator.
        return IntegerRoots.TWO.multiply(q).multiply(phaseConstant).subtract(CONSTANT_TERM.multiply(coeff));
    }

    public static BigInteger residual(final BigInteger a, final BigInteger b, final BigInteger CONSTANT_TERM,
                                      final BigInteger d, final BigInteger e, final BigInteger f,
                                      final BigInteger QUARTIC_FACTOR)
    {
        // Computes −D·(a·e² − b·d·e + c·d² + f·D), where D is the discriminant.
        return QUARTIC_FACTOR.negate().multiply((a).multiply(e).multiply(e)
                .subtract(b.multiply(e).multiply(d))
                .add(CONSTANT_TERM.multiply(d).multiply(d))
                .add(f.multiply(QUARTIC_FACTOR)));
    }
}
