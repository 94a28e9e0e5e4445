/*
 * Routes a general second-degree equation to a solver by its discriminant b² − 4ac. With no
 * quadratic terms it falls back to the linear solver, and zero or perfect-square discriminants go
 * to dedicated classes. A zero residual yields at most one point, and the remaining cases split on
 * the sign.
 */
package calculator.diophantine;

import java.math.BigInteger;
import java.util.Collections;
import java.util.Iterator;

import calculator.quadratic.NegativeDiscriminant;
import calculator.quadratic.PositiveDiscriminant;
import calculator.quadratic.SquareDiscriminant;
import calculator.quadratic.ZeroDiscriminant;

public class Solver {

    public static Iterator<Point> solve(BigInteger a, BigInteger b, BigInteger c,
                                    BigInteger d, BigInteger e, BigInteger f)
    {
        if(a.signum() == 0 && b.signum() == 0 && c.signum() == 0)
            return Diophantine.solutions(d, e, f);
        BigInteger disc = QuadraticTerms.discriminant(a, b, c);
        // This test must come before the square test, since zero passes isSquare and would
        // otherwise reach SquareDiscriminant.
        if(disc.signum() == 0)
        {
            return ZeroDiscriminant.solve(a, b, c, d, e, f);
        }
        if(QuadraticTerms.isSquare(disc))
            return SquareDiscriminant.solve(a, b, c, d, e, f);
        // Example x² + y² = 0: the discriminant −4 is not a square, the residual is 0, and
        // solveSingular returns (0, 0).
        if(QuadraticTerms.residual(a, b, c, d, e, f, disc)
                .signum() == 0)
        {
            return solveSingular(a, b, c, d, e, f, disc);
        }
        if(disc.signum() < 0)
            return NegativeDiscriminant.solve(a, b, c, d, e, f);
        else
            return PositiveDiscriminant.solve(a, b, c, d, e, f);
    }

    public static Iterator<Point> solveSingular(BigInteger a, BigInteger b,
                                            BigInteger c, BigInteger d, BigInteger e, BigInteger f,
                                            BigInteger factor)
    {
        BigInteger leftX = QuadraticTerms.termX(b, c, d, e),
                leftY = QuadraticTerms.termY(a, b, d, e);
        // remainder is used instead of mod because factor may be negative, and mod would throw.
        // The point is returned only when both coordinates are integers.
        if(leftX.remainder(factor).signum() == 0 &&
                leftY.remainder(factor).signum() == 0)
        {
            return Collections
                    .singletonList(new Point(leftX.divide(factor),
                            leftY.divide(factor))).iterator();
        }else return Collections.emptyIterator();
    }
}
