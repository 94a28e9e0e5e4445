/*
 * Tests integer solutions of linear equations ax + by + c = 0, and of a general conic whose
 * discriminant is a perfect square. The linear tests take the first points from the solution
 * iterator and check each one by substitution, check that they are distinct, and check that known
 * points appear. The other tests cover gcd reduction, zero coefficients, and the discriminant and
 * perfect-square helpers.
 */
package calculator.diophantine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import java.math.BigInteger;
import java.util.HashSet;
import java.util.Iterator;
import java.util.Set;

import org.junit.Test;

import dalvovo.conicpoints.SolutionEnumerator;

public class DiophantineTest {

    private static BigInteger b(long v) {
        return BigInteger.valueOf(v);
    }

    @Test
    public void linearEquationSolutionsAllSatisfyIt() {
        // 3x + 5y + 1 = 0
        Iterator<Point> it = Diophantine.solutions(b(3), b(5), b(1));
        Set<Point> seen = new HashSet<>();
        // Only the first 20 points are taken, because this equation has infinitely many solutions.
        for (int i = 0; i < 20; i++) {
            Point p = it.next();
            assertEquals(0, b(3).multiply(p.x).add(b(5).multiply(p.y)).add(b(1)).signum());
            seen.add(p);
        }
        assertEquals("every step gives a new solution", 20, seen.size());
        // Checking by hand: (-2, 1) gives -6 + 5 + 1 = 0 and (3, -2) gives 9 - 10 + 1 = 0. Any two
        // solutions differ by a multiple of (5, -3).
        assertTrue(seen.contains(new Point(b(-2), b(1))));
        assertTrue(seen.contains(new Point(b(3), b(-2))));
    }

    @Test
    public void gcdNotDividingConstantMeansNoSolution() {
        // 2x + 4y + 1 = 0 has no integer solution
        assertFalse(Diophantine.solutions(b(2), b(4), b(1)).hasNext());
        // gcd(6, 9) = 3 does not divide 2, so the equation cannot be reduced and reduce returns
        // null.
        assertNull(Diophantine.reduce(b(6), b(9), b(2)));
    }

    @Test
    public void reduceDividesByTheGcd() {
        // The gcd, 3, divides all three coefficients, so 6x + 9y + 3 reduces to 2x + 3y + 1.
        Diophantine.Equation eq = Diophantine.reduce(b(6), b(9), b(3));
        assertEquals(b(2), eq.a);
        assertEquals(b(3), eq.b);
        assertEquals(b(1), eq.c);
    }

    @Test
    public void zeroCoefficientFixesTheOtherVariable() {
        // 0x + 3y - 6 = 0: y = 2 for every x
        Iterator<Point> it = Diophantine.solutions(b(0), b(3), b(-6));
        for (int i = 0; i < 5; i++) {
            assertEquals(b(2), it.next().y);
        }
        // 0x + 3y - 7 = 0: none
        assertFalse(Diophantine.solutions(b(0), b(3), b(-7)).hasNext());
        // 0x + 0y + 5 = 0: none
        assertFalse(Diophantine.solutions(b(0), b(0), b(5)).hasNext());
    }

    @Test
    public void squareDiscriminantConicHasItsFourPoints() {
        // x^2 - y^2 - 3 = 0: (x - y)(x + y) = 3
        Set<Point> found = new HashSet<>();
        // The factor pairs of 3 are (1, 3), (3, 1), (-1, -3) and (-3, -1). Setting x - y = 1 and x
        // + y = 3 gives (2, 1), and the other pairs give its sign variants. forEachRemaining
        // therefore needs the iterator to end after these four points.
        SolutionEnumerator.solutionsIterator(b(1), b(0), b(-1), b(0), b(0), b(-3))
                .forEachRemaining(found::add);
        Set<Point> expected = new HashSet<>();
        expected.add(new Point(b(2), b(1)));
        expected.add(new Point(b(2), b(-1)));
        expected.add(new Point(b(-2), b(1)));
        expected.add(new Point(b(-2), b(-1)));
        assertEquals(expected, found);
    }

    @Test
    public void discriminantAndSquareTest() {
        // b² - 4ac with a = 1, b = 2, c = 3 is 4 - 12 = -8.
        assertEquals(b(-8), QuadraticTerms.discriminant(b(1), b(2), b(3)));
        assertTrue(QuadraticTerms.isSquare(b(49)));
        assertFalse(QuadraticTerms.isSquare(b(50)));
        // A negative number counts as not square, even when its magnitude, here 4, is a perfect
        // square.
        assertFalse(QuadraticTerms.isSquare(b(-4)));
    }
}
