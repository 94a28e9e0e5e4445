package dalvovo.conicpoints;

import java.math.BigInteger;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Compute roots of quadratics in some modulus n
 */
public class ModularRoots {
    /**
     * Brute force over 0 … n - 1, O(n) steps; roots come out ascending, and n ≤ 0 gives an empty
     * list.
     */
    public static List<BigInteger> findRoots(BigInteger a, BigInteger b, BigInteger c, BigInteger n) {
        List<BigInteger> list = new ArrayList<BigInteger>();
        for (BigInteger x = BigInteger.ZERO; x.compareTo(n) < 0; x = x.add(BigInteger.ONE)) {
            // mod is never negative, so negative coefficients and x values are handled.
            BigInteger m = a.multiply(x).multiply(x).add(b.multiply(x)).add(c).mod(n);
            if (m.signum() == 0) {
                list.add(x);
            }
        }
        return list;
    }

    /**
     * Compute roots of quadratic.
     * 
     * @param a the roots of ax² + bx + c ≡ 0 mod n.
     * @param b the roots of ax² + bx + c ≡ 0 mod n.
     * @param c the roots of ax² + bx + c ≡ 0 mod n.
     * @param n the roots of ax² + bx + c ≡ 0 mod n.
     * @return the roots in the range 0 to n - 1
     * @throws IllegalArgumentException if n is less than 1
     */
    public static List<BigInteger> findRootsAny(BigInteger a, BigInteger b, BigInteger c, BigInteger n) {
        // n must be at least 1.
        if (n.signum() <= 0) {
            throw new IllegalArgumentException("n too small");
        }
        // Every integer is congruent to 0 mod 1, so 0 is the single root.
        if (n.equals(BigInteger.ONE)) {
            return Collections.singletonList(BigInteger.ZERO);
        }
        // Zero or linear
        if (a.signum() == 0) {
            return rootsLinear(b, c, n);
        } else if (a.signum() < 0) {
            // Convert to equivalent problem with positive a
            a = a.negate();
            b = b.negate();
            c = c.negate();
        }
        if (b.signum() == 0) {
            return rootsNoLinear(a, c, n);
        }
        return ModularRoots.findRoots(a, b, c, n);
    }

    /**
     * Returns roots of ax + b ≡ 0 mod n.
     * 
     * @param a the a
     * @param b the b
     * @param n the n
     * @return roots of ax + b ≡ 0 mod n.
     */
    public static List<BigInteger> rootsLinear(BigInteger a, BigInteger b, BigInteger n) {
        if (a.signum() == 0) {
            if (b.signum() == 0) {
                // Solutions mod n
                List<BigInteger> unfiltered = new ArrayList<>();
                // 0 ≡ 0 holds for every residue, so all n values are returned.
                for (BigInteger x = BigInteger.ZERO; x.compareTo(n) < 0; x = x.add(BigInteger.ONE)) {
                    unfiltered.add(x);
                }
                return unfiltered;
            }
            return Collections.emptyList();
        }

        // Solve ax ≡ -b
        return ModularRoots.findRoots(BigInteger.ZERO, a, b, n);
    }

    public static List<BigInteger> rootsNoLinear(BigInteger a, BigInteger c, BigInteger n) {
        // Absence of x term
        return ModularRoots.findRoots(a, BigInteger.ZERO, c, n);
    }
}
