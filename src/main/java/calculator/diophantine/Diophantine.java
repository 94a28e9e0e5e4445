/*
 * Finds integer solutions of a·x + b·y + c = 0 as iterators of points. solutions picks a case by
 * which of a and b are zero: both zero goes to zeroSolutions, and one zero goes to axisSolutions.
 * Otherwise solveLinear divides out gcd(a, b) with reduce, extendedGcd finds one point, and
 * parametricSolutions maps each IntegerIterator value to a point of the family.
 */
package calculator.diophantine;

import java.math.BigInteger;
import java.util.Collections;
import java.util.Iterator;
import java.util.function.Function;

import calculator.iterators.IntegerIterator;
import calculator.iterators.LazyIterator;
import calculator.iterators.SingleSolutionIterator;

public class Diophantine {

    /**
     * Coefficients of a·x + b·y + c = 0, held in public mutable fields.
     */
    public static class Equation
    {
        public BigInteger a,b,c;
        public Equation(BigInteger a, BigInteger b, BigInteger c)
        {
            this.a = a;
            this.b = b;
            this.c = c;
        }
    }

    /**
     * Extended Euclid keeps oldR = a·oldS + b·oldT, so on exit oldR is a gcd of a and b. Scaling
     * by −c·oldR gives a·x0 + b·y0 = −c·oldR², which is −c once reduce has made the gcd ±1.
     * Example a=1, b=2, c=−3: the loop ends with oldR=1, oldS=1, oldT=0, so factor is 3 and the
     * point is (3, 0).
     */
    public static Point extendedGcd(Equation eq)
    {
        BigInteger oldR = eq.a, r = eq.b, oldS = BigInteger.ONE, s =
                BigInteger.ZERO;
        BigInteger oldT = BigInteger.ZERO, t = BigInteger.ONE;
        while(r.signum() != 0)
        {
            BigInteger quotient =  oldR.divide(r);
            BigInteger remainder = oldR.subtract(quotient.multiply(r));
            BigInteger tempS = oldS.subtract(quotient.multiply(s));
            BigInteger tempT = oldT.subtract(quotient.multiply(t));
            oldR = r;
            r = remainder;
            oldS = s;
            s = tempS;
            oldT = t;
            t = tempT;
        }
        BigInteger factor = eq.c.negate().multiply(oldR);
        BigInteger x0 = factor.multiply(oldS);
        BigInteger y0 = factor.multiply(oldT);
        return new Point(x0, y0);
    }

    public static Equation reduce(BigInteger a, BigInteger b, BigInteger c)
    {
        BigInteger sign = a.gcd(b);
        if(sign.signum() < 0)
        {
            sign = sign.negate();
        }
        // a and b must not both be zero, because a zero gcd makes mod throw ArithmeticException.
        // When the gcd does not divide c there is no integer solution, and null is returned.
        if(c.mod(sign).signum() != 0)
        {
            return null;
        }
        a = a.divide(sign);
        b = b.divide(sign);
        c = c.divide(sign);
        return new Equation(a, b, c);
    }

    public static Iterator<Point> parametricSolutions(Equation eq)
    {
        Point particular = (extendedGcd(eq));
        // x moves by b and y by −a per step, so a·(x0+b·t) + b·(y0−a·t) + c stays 0 for every t.
        BigInteger step = eq.b, minusStep = eq.a.negate();
        return new LazyIterator<Point>(new IntegerIterator(), (t) ->
        {
            return new Point(particular.x.add(step.multiply(t)),
                    particular.y.add(minusStep.multiply(t)));
        });
    }

    public static Iterator<Point> axisSolutions(BigInteger coefficient, BigInteger c, boolean xAxis)
    {
        // mod needs a positive modulus, hence abs(). other = −c/coefficient is the only value the
        // constrained variable can take, while the free coordinate ranges over t.
        if(c.mod(coefficient.abs()).signum() == 0)
        {
            BigInteger other = c.negate().divide(coefficient);
            Function<BigInteger, Point> solutionBuilder;
            if(xAxis)
            {
                solutionBuilder = (t) -> new Point(t, other);
            } else
            {
                solutionBuilder = (t) -> new Point(other, t);
            }
            return new LazyIterator(new IntegerIterator(), solutionBuilder);
        }
        return Collections.emptyIterator();
    }

    public static Iterator<Point> zeroSolutions(BigInteger c)
    {
        // 0·x + 0·y + c = 0 holds for every point when c is zero and for none otherwise.
        if(c.signum() == 0)
        {
            return new SingleSolutionIterator();
        } else
        {
            return Collections.emptyIterator();
        }
    }

    public static Iterator<Point> solveLinear(BigInteger a, BigInteger b,
                                          BigInteger c)
    {
        Equation eq = reduce(a, b, c);
        if(eq == null)
        {
            return Collections.emptyIterator();
        }
        return parametricSolutions(eq);
    }

    public static Iterator<Point> solutions(BigInteger a, BigInteger b,
                                        BigInteger c)
    {
        if(a.signum() == 0 && b.signum() == 0)
            return zeroSolutions(c);
        if(a.signum() == 0)
            return axisSolutions(b, c, true);
        if(b.signum() == 0)
            return axisSolutions(a, c, false);
        return solveLinear(a, b, c);
    }
}
