/*
 * Finds integer points of a conic given six coefficients, choosing solveZeroA when a is zero and
 * solveGeneral for any other a. Both solvers take disc, the shift terms xc and yc, and the
 * residual m from QuadraticTerms. When m is zero, both pass two linear equations to
 * Diophantine.solutions and chain the two iterators. Otherwise they loop over the divisors of a
 * derived integer, keep candidates that pass divisibility tests, shift them by xc and yc, and
 * scale them down by disc. There is no shared state between calls.
 */
package dalvovo.conicpoints;

import java.math.BigInteger;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;

import dalvovo.continuedfraction.Divisors;
import calculator.diophantine.Diophantine;
import calculator.diophantine.Point;
import calculator.diophantine.QuadraticTerms;
import calculator.arithmetic.IntegerRoots;
import dalvovo.iterators.IteratorUtils;

/**
 * The enumerator of solutions of algebraic conics
 */
public class SolutionEnumerator {

    /**
     * Returns an iterator over the integer points of the conic.
     * 
     * @param a parameter a of the conic
     * @param b parameter b of the conic
     * @param c parameter c of the conic
     * @param d parameter d of the conic
     * @param e parameter e of the conic
     * @param f parameter f of the conic
     * @return iterator over the integer points
     */
    public static Iterator<Point> solutionsIterator(BigInteger a, BigInteger b, BigInteger c, BigInteger d, BigInteger e, BigInteger f) {
        if (a.signum() == 0) {
            return solveZeroA(a, b, c, d, e, f);
        }
        return solveGeneral(a, b, c, d, e, f);
    }

    /**
     * p and q are the gcds of 2a with b + k and with b - k, where k is the value IntegerRoots.sqrt
     * returns for disc. p_q holds 4am, and the divisor loop runs over p_q / pq.
     */
    public static Iterator<Point> solveGeneral(BigInteger a, BigInteger b, BigInteger c, BigInteger d, BigInteger e, BigInteger f) {
        BigInteger disc = QuadraticTerms.discriminant(a, b, c);
        BigInteger k = IntegerRoots.sqrt(disc);
        BigInteger m = QuadraticTerms.residual(a, b, c, d, e, f, disc);
        BigInteger _4_a = BigInteger.valueOf(4).multiply(a);

        BigInteger aa = IntegerRoots.TWO.multiply(a);
        BigInteger p = aa.gcd(b.add(k));
        BigInteger q = aa.gcd(b.subtract(k));
        BigInteger pq = p.multiply(q);
        BigInteger p_q = _4_a.multiply(m);

        BigInteger xc = QuadraticTerms.termX(b, c, d, e);
        BigInteger yc = QuadraticTerms.termY(a, b, d, e);
        // Each linear equation is passed to Diophantine.solutions only when its constant divides
        // evenly by disc·p or disc·q. Otherwise that part yields an empty iterator, and the first
        // part comes before the second in the result.
        if (m.signum() == 0) {
            // Residual zero: solve the linear factor with b + k
            BigInteger dp = disc.multiply(p);
            BigInteger aa2 = IntegerRoots.TWO.multiply(a);
            BigInteger l1 = aa2.multiply(xc);
            BigInteger pk = b.add(k);
            BigInteger m11 = l1.add(pk.multiply(yc));
            Iterator<Point> result1 = Collections.emptyIterator();
            // The modulus is made non-negative because BigInteger.mod throws ArithmeticException
            // for a negative or zero modulus.
            if (m11.mod(dp.abs()).signum() == 0) {
                BigInteger p1 = aa2.divide(p);
                BigInteger q1 = pk.divide(p);
                // The divisibility check above makes this division exact, so divide's truncation
                // toward zero loses nothing.
                BigInteger r = m11.negate().divide(dp);
                result1 = Diophantine.solutions(p1, q1, r);
            }
            // and the linear factor with b - k
            BigInteger dq = disc.multiply(q);
            BigInteger bk = b.subtract(k);
            BigInteger aa3 = IntegerRoots.TWO.multiply(a);
            BigInteger m2 = aa3.multiply(xc).add(bk.multiply(yc));
            Iterator<Point> result = Collections.emptyIterator();
            if (m2.mod(dq.abs()).signum() == 0) {
                BigInteger p22 = aa3.divide(q);
                BigInteger q2 = bk.divide(q);
                BigInteger r2 = m2.negate().divide(dq);
                result = Diophantine.solutions(p22, q2, r2);
            }
            return IteratorUtils.concat(result1, result);
        }
        List<Point> result = new ArrayList<Point>();
        // For each divisor s, r2 = (p²s² − 4am) / (2kps) and x offset = (ps − (b + k)r2) / 2a,
        // each used only when exact. For example, p = 1, k = 1, s = 1, 4am = 1 gives n2 = 0, d2 =
        // 2, r2 = 0.
        for (long k1 : Divisors.divisors(IntegerRoots.toLongExact(p_q.divide(pq)))) {
            BigInteger s = BigInteger.valueOf(k1);
            BigInteger n2 = p.multiply(p).multiply(s.multiply(s)).subtract(p_q);
            BigInteger d2 = IntegerRoots.TWO.multiply(k).multiply(p).multiply(s);
            if (n2.mod(d2.abs()).signum() == 0) {
                BigInteger r2 = n2.divide(d2);
                BigInteger n3 = p.multiply(s).subtract(b.add(k).multiply(r2));
                BigInteger d3 = IntegerRoots.TWO.multiply(a);
                if (n3.mod(d3.abs()).signum() == 0) {
                    BigInteger x = n3.divide(d3).add(xc);
                    BigInteger y = r2.add(yc);
                    // The candidates are in coordinates scaled by disc, so a point is kept only
                    // when both coordinates divide by disc. They are then divided down.
                    if (x.mod(disc).signum() == 0 && y.mod(disc).signum() == 0) {
                        BigInteger sx = x.divide(disc);
                        BigInteger sy = y.divide(disc);
                        result.add(new Point(sx, sy));
                    }
                }
            }
        }
        // All points are computed before returning, so the iterator just walks a finished list.
        return result.iterator();
    }

    public static Iterator<Point> solveZeroA(BigInteger a, BigInteger b, BigInteger c, BigInteger d, BigInteger e, BigInteger f) {
        BigInteger disc = QuadraticTerms.discriminant(a, b, c);
        BigInteger xc = QuadraticTerms.termX(b, c, d, e);
        BigInteger yc = QuadraticTerms.termY(a, b, d, e);
        BigInteger m = QuadraticTerms.residual(a, b, c, d, e, f, disc);
        // best case, analytical solution
        BigInteger g = b.gcd(c);
        // With zero residual, the first call has a zero first coefficient, and the second uses
        // b·disc, c·disc and −(b·xc + c·yc).
        if (m.signum() == 0) {
            Iterator<Point> result1 = Diophantine.solutions(BigInteger.ZERO, disc, yc.negate());
            BigInteger l2 = b.multiply(xc).add(c.multiply(yc));
            Iterator<Point> result2 = Diophantine.solutions(b.multiply(disc), c.multiply(disc), l2.negate());
            return IteratorUtils.concat(result1, result2);
        }
        BigInteger bq = b.divide(g);
        BigInteger cq = c.divide(g);
        // g is gcd(b, c), so a residual that g does not divide leaves no candidates.
        if (m.mod(g).signum() != 0) {
            return Collections.emptyIterator();
        }
        BigInteger mq = m.divide(g);
        List<Point> result = new ArrayList<Point>();
        // Each divisor n of m/g gives pq2 = m/(g·n) − (c/g)·n, which is kept when divisible by
        // b/g. For example, m/g = 6, c/g = 1, b/g = 1, n = 2 gives pq2 = 1, so x = 1 + xc and y =
        // 2 + yc before scaling.
        for (long n : Divisors.divisors(IntegerRoots.toLongExact(mq))) {
            final BigInteger n2 = BigInteger.valueOf(n);
            BigInteger pq2 = mq.divide(BigInteger.valueOf(n)).subtract(cq.multiply(n2));
            // Keep the divisor only if the remaining term is divisible by b.
            if (pq2.mod(bq.abs()).signum() == 0) {
                final BigInteger x = pq2.divide(bq).add(xc);
                final BigInteger y = n2.add(yc);
                if (x.mod(disc).signum() == 0 && y.mod(disc).signum() == 0) {
                    BigInteger x2 = x.divide(disc);
                    BigInteger y2 = y.divide(disc);
                    result.add(new Point(x2, y2));
                }
            }
        }
        return result.iterator();
    }
}
