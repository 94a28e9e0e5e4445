package dalvovo.math2;

public final class MathConstants {
    /**
     * Math.ulp(1d) is 2^-52, the gap between 1.0 and the next larger double.
     */
    public static final double ulpOne = Math.ulp(1d);
	/**
	 * Square root of 2, as a double approximation
	 */
	public static final double sqrt2 = Math.sqrt(2);
	/**
	 * Square root of 3, as a double approximation
	 */
	public static final double sqrt3 = Math.sqrt(3);
	/**
	 * Square root of 5, as a double approximation
	 */
	public static final double sqrt5 = Math.sqrt(5);
}
