package dalvovo.math2;

/**
 * Provides supporting operations for some double functions.
 *
 */
public final class DoubleMath {
    /**
     * Gives the index of the highest set bit; for example, 10 gives 3. Zero or negative input is
     * rejected.
     */
    public final static int floorLog2(int x) {
        if (x <= 0)
            throw new IllegalArgumentException();
        return 31 - Integer.numberOfLeadingZeros(x);
    }
    public final static double powInt(double d, int i) {
        // Returns based on exponentiation by squaring algorithm
        if (i < 0) return powInt(1d / d, -i);
        if (i == 0) return 1;
        if (i == 1) return d;
        if (i == 2) return d * d;
        double result = 1;
        // Square and multiply: an odd exponent takes one factor, an even one squares d and halves
        // i.
        while (i != 0) {
            if ((i & 1) != 0) {
                result *= d;
                --i;
            } else {
                d *= d;
                i >>>= 1;
            }
        }
        return result;
    }
    /**
     * Returns the absolute value of {@code magnitude}, negated unless {@code sign >= 0}.
     * @param magnitude value to be affected
     * @param sign contains sign characteristics
     * @return value of magnitude with sign changed to agree with sign
     */
    public final static double copySign(double magnitude, double sign) {
        double absv = Math.abs(magnitude);
        // Negative zero and NaN as sign count as not below zero, so they give the positive
        // magnitude.
        return sign >= 0 ? absv : -absv;
    }
	/**
	 * The last entry is log10(2); 2^-52 equals MathConstants.ulpOne.
	 */
	public final static double[] constants = {Double.MIN_VALUE, Double.MAX_VALUE, powInt(2,-52), powInt(2,-51), Math.log(2)/Math.log(10)};
}
